/*
 * Checks that a broken block pays only when the worker's firm trade covers that block. A paid
 * block drops nothing, and its value is split between the worker's wage and the firm's income.
 * Every other block breaks and drops as usual.
 */
package firma.webjap.de.servergoogle.events;

import static firma.webjap.de.servergoogle.StandInRun.with;
import static org.junit.Assert.assertEquals;

import firma.webjap.de.servergoogle.StandInRun;

import org.junit.Test;

public class BreakBlockTest {
    /** Alice owns Acme (Bergmann) with Carl, Bob owns Holz (Holzfaeller), Dora owns Edel (Edelstein-haendler); Lohn 30. */
    static final String[] FIRMS = {"join Alice 5000", "join Bob 5000", "join Dora 5000", "join Carl",
        "Alice /firma erstellen Acme Bergmann", "Bob /firma erstellen Holz Holzfaeller",
        "Dora /firma erstellen Edel Edelstein-haendler", "Carl /firma bewerbung Acme",
        "Alice /firma verwaltung", "click Alice 45", "click Alice 0",
        "Alice /firma verwaltung", "click Alice 0", "click Alice 2", "Bob /firma verwaltung", "click Bob 0",
        "click Bob 2", "Dora /firma verwaltung", "click Dora 0", "click Dora 2"};

    @Test
    public void eachTradesBlocksPayTheWorkerHisLohnAndTheOwnerTheRestAfterTax() throws Exception {
        // The lowercase "stone" is paid too, hence the counts of 2. Each stone's 1.62 is split
        // into 0.486 (30%) and 1.134 (70%). So Carl gets 2 × 0.486 = 0.972, and Alice 4000 + 2 ×
        // 1.134 = 4002.268. Bob works his own firm and gets both shares, 4001.62. Dora's diamond
        // ore pays 3.645 + 8.505 = 12.15 on top of 4000.
        StandInRun run = new StandInRun(with(FIRMS, "break Carl STONE", "break Carl stone", "break Bob LOG",
                "break Dora DIAMOND_ORE", "balance Carl", "balance Alice", "balance Bob", "balance Dora"));
        assertEquals(2, run.count("[Carl] Dein Lohn 0.486 30% pro Block."));
        assertEquals(2, run.count("[Carl] Dein Lohn an die Firma 1.134 70% pro Block."));
        assertEquals(2, run.count("[Carl] breaks STONE, drops nothing"));
        run.shows("[Bob] Dein Lohn 0.486 30% pro Block.");
        run.shows("[Bob] breaks LOG, drops nothing");
        run.shows("[Dora] Dein Lohn 3.645 30% pro Block.");
        run.shows("[Dora] Dein Lohn an die Firma 8.505 70% pro Block.");
        assertEquals(0.972, run.balance("Carl"), 1e-9);
        assertEquals(4002.268, run.balance("Alice"), 1e-9);
        assertEquals(4001.62, run.balance("Bob"), 1e-9);
        assertEquals(4012.15, run.balance("Dora"), 1e-9);
        assertEquals(2.268, run.yml("Firmen.yml").getDouble("Acme.Einnahme"), 1e-9);
        assertEquals(0.972, run.yml("Players.yml").getDouble("Carl.Einnahme"), 1e-9);
        assertEquals(1.134, run.yml("Firmen.yml").getDouble("Holz.Einnahme"), 1e-9);
        assertEquals(8.505, run.yml("Firmen.yml").getDouble("Edel.Einnahme"), 1e-9);
        assertEquals(3.645, run.yml("Players.yml").getDouble("Dora.Einnahme"), 1e-9);
    }

    @Test
    public void otherBlocksAndPlayersInNoFirmEarnNothingAndBreakAsUsual() throws Exception {
        // Each break uses a block outside the breaker's trade, or comes from Eve, who is in no
        // firm, so every block drops itself and no balance or income changes.
        StandInRun run = new StandInRun(with(FIRMS, "join Eve", "break Carl LOG", "break Bob STONE",
                "break Dora SANDSTONE", "break Eve STONE", "balance Carl", "balance Alice", "balance Eve"));
        run.shows("[Carl] breaks LOG, drops LOG");
        run.shows("[Bob] breaks STONE, drops STONE");
        run.shows("[Dora] breaks SANDSTONE, drops SANDSTONE");
        run.shows("[Eve] breaks STONE, drops STONE");
        assertEquals(0, run.balance("Carl"), 0);
        assertEquals(4000, run.balance("Alice"), 0);
        assertEquals(0, run.yml("Firmen.yml").getDouble("Acme.Einnahme"), 0);
        assertEquals(0, run.balance("Eve"), 0);
    }
}
