/*
 * Checks that a caught fish pays a worker of a Fischer firm and cancels the catch, while other
 * fishing states, other trades and players in no firm get nothing.
 */
package firma.webjap.de.servergoogle.events;

import static org.junit.Assert.assertEquals;

import firma.webjap.de.servergoogle.StandInRun;

import org.junit.Test;

public class FishEventTest {

    @Test
    public void aCaughtFishPaysAFischerFirmAndIsCancelled() throws Exception {
        // Carl is hired through slots 45 and 0, and the wage is set to 30% through slots 0 and 2.
        // The 6.48 paid per fish splits into 1.944 for Carl and 4.536 for Bob, who ends at 4000 +
        // 4.536.
        StandInRun run = new StandInRun("join Bob 5000", "join Carl", "Bob /firma erstellen Fisch Fischer",
                "Carl /firma bewerbung Fisch", "Bob /firma verwaltung", "click Bob 45", "click Bob 0",
                "Bob /firma verwaltung", "click Bob 0", "click Bob 2", "fish Carl", "balance Carl", "balance Bob");
        run.shows("[Carl] Dein Lohn 1.944 30% pro Fisch.");
        run.shows("[Carl] Dein Lohn an die Firma 4.536 70% pro Fisch.");
        run.shows("[Carl] fishes (CAUGHT_FISH), cancelled");
        assertEquals(1.944, run.balance("Carl"), 1e-9);
        assertEquals(4004.536, run.balance("Bob"), 1e-9);
        assertEquals(4.536, run.yml("Firmen.yml").getDouble("Fisch.Einnahme"), 1e-9);
        assertEquals(1.944, run.yml("Players.yml").getDouble("Carl.Einnahme"), 1e-9);
    }

    @Test
    public void otherStatesTradesAndPlayersInNoFirmGetNothing() throws Exception {
        // Bob's FISHING state is not a catch, Alice's firm is Bergmann, and Eve has no firm, so no
        // balance moves and no event is cancelled.
        StandInRun run = new StandInRun("join Bob 5000", "join Alice 5000", "join Eve",
                "Bob /firma erstellen Fisch Fischer", "Alice /firma erstellen Acme Bergmann",
                "fish Bob FISHING", "fish Alice", "fish Eve", "balance Bob", "balance Alice", "balance Eve");
        run.shows("[Bob] fishes (FISHING)");
        run.shows("[Alice] fishes (CAUGHT_FISH)");
        run.shows("[Eve] fishes (CAUGHT_FISH)");
        assertEquals(4000, run.balance("Bob"), 0);
        assertEquals(4000, run.balance("Alice"), 0);
        assertEquals(0, run.balance("Eve"), 0);
    }
}
