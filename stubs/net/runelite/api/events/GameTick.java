/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api.events;

/** Posted by the host once each game tick. */
public class GameTick
{
}
