/*
 * Checks the advertising timer: every 36000 ticks, which is half an hour at Minecraft's 20 ticks
 * per second, each advertising owner pays 20 and his firm's advert is broadcast.
 */
package firma.webjap.de.servergoogle.timers;

import static org.junit.Assert.assertEquals;

import firma.webjap.de.servergoogle.StandInRun;

import org.junit.Test;

public class WerbungsTimerTest {
    private static final String ACME = "Du suchst ein Job als Bergmann dann Bewerbe dich bei der Firma Acme";
    private static final String FISCH = "Du suchst ein Job als Fischer dann Bewerbe dich bei der Firma Fisch";

    @Test
    public void everyHalfHourEachAdvertisingOwnerPaysTwentyForABroadcast() throws Exception {
        // The first broadcast comes at tick 36000, after 35999 + 1, and the others at 72000 and
        // 108000. Alice pays all three even after quitting: 5000 − 1000 − 60 = 3940. Bob pays
        // once, going from 30 to 10, and his advert is not broadcast again.
        StandInRun run = new StandInRun("join Alice 5000", "join Bob 1030",
                "Alice /firma erstellen Acme Bergmann", "Bob /firma erstellen Fisch Fischer",
                "Alice /firma werbung an", "Bob /firma werbung an",
                "tick 35999", "balance Alice", "tick 1", "balance Alice", "balance Bob",
                "quit Alice", "tick 36000", "Bob /firma suchen", "tick 36000", "balance Alice", "balance Bob");
        assertEquals(3, run.count("[Console] " + ACME));
        assertEquals(1, run.count("[Console] " + FISCH));
        assertEquals(1, run.count("[Alice] " + ACME));
        // three broadcasts and suchen, which no longer lists Fisch
        assertEquals(4, run.count("[Bob] " + ACME));
        assertEquals(1, run.count("[Bob] " + FISCH));
        assertEquals(3940, run.balance("Alice"), 1e-9);
        assertEquals(10, run.balance("Bob"), 1e-9);
    }
}
