/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.util;

import java.time.Duration;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

/** Units of game time. */
public enum RSTimeUnit implements TemporalUnit
{
	GAME_TICKS(Duration.ofMillis(600));

	private final Duration duration;

	RSTimeUnit(Duration duration)
	{
		this.duration = duration;
	}

	@Override
	public Duration getDuration()
	{
		return duration;
	}

	@Override
	public boolean isDurationEstimated()
	{
		return false;
	}

	@Override
	public boolean isDateBased()
	{
		return false;
	}

	@Override
	public boolean isTimeBased()
	{
		return true;
	}

	@Override
	public <R extends Temporal> R addTo(R temporal, long amount)
	{
		return (R) temporal.plus(duration.multipliedBy(amount));
	}

	@Override
	public long between(Temporal start, Temporal end)
	{
		return Duration.between(start, end).toMillis() / duration.toMillis();
	}
}
