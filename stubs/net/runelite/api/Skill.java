/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

public enum Skill
{
	AGILITY
}
