/*
 * Fires bed enter and leave events for three online players at night, then checks the broadcast
 * share of sleepers and the tick on which the time jumps to day.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.junit.jupiter.api.Test;

/** Enough players in bed make it day 60 ticks later. */
class SleepTest extends ServerTest {

	@Test
	void theShareAsleepDecidesAndLeavingLowersIt() {
		Player a = player("Ada", 0, 64, 0);
		Player b = player("Ben", 0, 64, 0);
		player("Cid", 0, 64, 0);
		// 18000 is night, so bed entry counts.
		world.setTime(18000);

		call(new PlayerBedEnterEvent(a));
		// One of three in bed is 33%, below the 50.0% needed; the message reaches the other
		// players too.
		assertEquals("\u00a7aAda\u00a7e has entered his Bed (\u00a7a33%\u00a7e). \u00a7a50.0%\u00a7e needed.", b.getMessages().get(0));
		// Leaving takes Ada out of the count, so Ben alone is again 33% and 60 ticks later it is
		// still night.
		call(new PlayerBedLeaveEvent(a));
		call(new PlayerBedEnterEvent(b));
		assertEquals("\u00a7aBen\u00a7e has entered his Bed (\u00a7a33%\u00a7e). \u00a7a50.0%\u00a7e needed.", b.getMessages().get(1));
		ticks(60);
		assertEquals(18000, world.getTime());

		call(new PlayerBedEnterEvent(a));
		// Two of three is 66%, enough, so the message ends with Good night instead of the needed
		// share.
		assertEquals("\u00a7aAda\u00a7e has entered his Bed (\u00a7a66%\u00a7e). Good night.", a.getMessages().get(2));
		// Day comes on the 60th tick after the threshold is reached, not before: time jumps to
		// 6000.
		ticks(59);
		assertEquals(18000, world.getTime());
		ticks(1);
		assertEquals(6000, world.getTime());
	}
}
