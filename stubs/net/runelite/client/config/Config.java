/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.config;

/** A plug-in's settings, read through the proxy that ConfigManager.getConfig makes. */
public interface Config
{
}
