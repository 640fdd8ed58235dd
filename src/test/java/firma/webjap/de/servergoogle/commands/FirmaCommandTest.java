package firma.webjap.de.servergoogle.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import firma.webjap.de.servergoogle.StandInRun;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class FirmaCommandTest {
    /**
     * The tests expect this line after erstellen is refused for lack of money, after suchen finds
     * no advertising firm, and as the console's answer.
     */
    private static final String USAGE = "/firma [hilfe|erstellen|bewerbung|werbung|suchen|verwaltung]";
    /**
     * Index i pairs player Pi and firm Fi with one trade in the founding test.
     */
    private static final String[] ARTEN = {"Bergmann", "Holzfaeller", "Fischer", "Edelstein-haendler"};

    @Test
    public void bothHelpListsShowThePriceThatIsTaken() throws Exception {
        // Both /firma with no argument and /firma hilfe print the help list, so a count of 2 means
        // each printed the price line once.
        StandInRun run = new StandInRun("join Alice", "Alice /firma", "Alice /firma hilfe");
        assertEquals(2, run.count("[Alice] /firma erstellen <Firmenname> <Art> Firma erstellen Preis: 1000€"));
        assertEquals(2, run.count("[Alice] /firma suchen Firma liste die suchen"));
    }

    @Test
    public void erstellenFoundsAFirmOfEachArtForThousand() throws Exception {
        // Each player starts with 5000 and pays 1000, which leaves 4000. The lowercase holzfaeller
        // is accepted and stored exactly as typed.
        StandInRun run = new StandInRun("join P0 5000", "join P1 5000", "join P2 5000", "join P3 5000",
                "P0 /firma erstellen F0 Bergmann", "P1 /firma erstellen F1 holzfaeller",
                "P2 /firma erstellen F2 Fischer", "P3 /firma erstellen F3 Edelstein-haendler",
                "balance P0", "balance P1", "balance P2", "balance P3");
        FileConfiguration players = run.yml("Players.yml");
        FileConfiguration firmen = run.yml("Firmen.yml");
        for (int i = 0; i < 4; i++) {
            run.shows("[P" + i + "] Du hast die Firma F" + i + " Angemeldet als " + ARTEN[i]);
            assertEquals(4000, run.balance("P" + i), 1e-9);
            assertEquals("F" + i, players.getString("P" + i + ".Firma"));
            // assertEquals on Objects compares the boxed Integer 0 here, so a stored 0.0 would
            // fail.
            assertEquals(0, players.get("P" + i + ".Einnahme"));
            assertEquals("P" + i, firmen.getString("F" + i + ".Besitzer"));
            assertEquals(0, firmen.get("F" + i + ".Einnahme"));
            assertEquals(50, firmen.get("F" + i + ".Lohn"));
        }
        assertEquals("holzfaeller", firmen.getString("F1.Berufsart"));
    }

    @Test
    public void erstellenRefusesWithoutChargingAndKeepsTheFirstFirm() throws Exception {
        // Alice already owns Acme, so her second firm is refused. Bob's three attempts fail on a
        // dot in the name, an existing name and an unknown trade, and his balance stays at 5000.
        // Carl's 999.99 is just under the 1000 price, so each of the four trades is refused.
        StandInRun run = new StandInRun("join Alice 5000", "join Bob 5000", "join Carl 999.99",
                "Alice /firma erstellen Acme Bergmann", "Alice /firma erstellen Zweite Bergmann",
                "Bob /firma erstellen a.b Bergmann", "Bob /firma erstellen Acme Fischer",
                "Bob /firma erstellen Bau Maurer",
                "Carl /firma erstellen C0 Bergmann", "Carl /firma erstellen C1 Holzfaeller",
                "Carl /firma erstellen C2 Fischer", "Carl /firma erstellen C3 Edelstein-haendler",
                "balance Alice", "balance Bob", "balance Carl");
        run.shows("[Alice] Du bist bereits in einer Firma bitte Verlasse deine alte Firma zuerst bevor du eine Gründen willst");
        run.shows("[Bob] Der Firmenname darf keinen Punkt enthalten!");
        run.shows("[Bob] Der Firmenname existiert bereits!");
        run.shows("[Bob] Falscher Befehl");
        assertEquals(4, run.count("[Carl] Du hast nicht genügent geld"));
        assertEquals(4, run.count("[Carl] " + USAGE));
        assertEquals(4000, run.balance("Alice"), 1e-9);
        assertEquals(5000, run.balance("Bob"), 1e-9);
        assertEquals(999.99, run.balance("Carl"), 1e-9);
        // Only the first successful founding is left on disk.
        assertEquals("[Acme]", run.yml("Firmen.yml").getKeys(false).toString());
        assertEquals("[Alice]", run.yml("Players.yml").getKeys(false).toString());
    }

    @Test
    public void erstellenWithoutAnEconomyTellsTheConsole() throws Exception {
        // The --ohne-vault server argument runs without an economy. The count of 4 shows that each
        // trade reports the missing Vault to the console, and no firm is saved.
        StandInRun run = new StandInRun(new String[] {"--ohne-vault"}, "join Alice",
                "Alice /firma erstellen A0 Bergmann", "Alice /firma erstellen A1 Holzfaeller",
                "Alice /firma erstellen A2 Fischer", "Alice /firma erstellen A3 Edelstein-haendler");
        assertEquals(4, run.count("[Console] Vault konnte nicht geladen werden"));
        assertFalse(run.yml("Firmen.yml").contains("A0"));
    }

    @Test
    public void bewerbungIsSavedOncePerFirmForPlayersInNoFirm() throws Exception {
        // The name Acme.Besitzer would resolve to a value nested under Acme, so the count of 2
        // shows that it is refused just like a name that does not exist. Alice owns Acme and
        // counts as employed.
        StandInRun run = new StandInRun("join Alice 5000", "join Bob",
                "Alice /firma erstellen Acme Bergmann", "Bob /firma bewerbung Acme", "Bob /firma bewerbung Acme",
                "Bob /firma bewerbung Nirgends", "Bob /firma bewerbung Acme.Besitzer", "Alice /firma bewerbung Acme");
        run.shows("[Bob] DU HAST DICH ERFOLGREICH BEWORBEN");
        run.shows("[Bob] Du hast dich bei der Firma bereits beworben!!!");
        assertEquals(2, run.count("[Bob] Die Firma existiert nicht"));
        run.shows("[Alice] Du bist bereits in einer Firma angestellt.");
        assertEquals("[Bob]", run.yml("Bewerbung.yml").getConfigurationSection("Acme").getKeys(false).toString());
        // Each application is stored under the firm as a key named after the player, with the
        // player's name as its value.
        assertEquals("Bob", run.yml("Bewerbung.yml").getString("Acme.Bob"));
    }

    @Test
    public void werbungIsSwitchedByTheOwnerAloneAndSuchenListsEveryAdvertisingFirm() throws Exception {
        // Alice's first suchen comes before any firm exists and gives the usage line once. Carl
        // has no firm, so he cannot switch advertising on. "vielleicht" is neither an nor aus.
        // Once Alice switches hers off, Bob's suchen lists only Fisch, and no usage line appears.
        StandInRun run = new StandInRun("join Alice 5000", "join Bob 5000", "join Carl",
                "Alice /firma suchen",
                "Alice /firma erstellen Acme Bergmann", "Bob /firma erstellen Fisch Fischer",
                "Alice /firma werbung an", "Bob /firma werbung an", "Carl /firma werbung an",
                "Alice /firma werbung vielleicht", "Carl /firma suchen",
                "Alice /firma werbung aus", "Bob /firma suchen");
        assertEquals(1, run.count("[Alice] " + USAGE));
        run.shows("[Alice] Werbung wurde angeschaltet");
        run.shows("[Bob] Werbung wurde angeschaltet");
        run.shows("[Carl] Du benötigst eine Firma um werbung einzuschalten.");
        run.shows("[Alice] Falscher Befehl");
        run.shows("[Carl] Du suchst ein Job als Bergmann dann Bewerbe dich bei der Firma Acme");
        run.shows("[Carl] Du suchst ein Job als Fischer dann Bewerbe dich bei der Firma Fisch");
        run.shows("[Alice] Werbung wurde ausgeschaltet");
        run.shows("[Bob] Du suchst ein Job als Fischer dann Bewerbe dich bei der Firma Fisch");
        run.showsNot("[Bob] Du suchst ein Job als Bergmann dann Bewerbe dich bei der Firma Acme");
        run.showsNot("[Bob] " + USAGE);
    }

    @Test
    public void verwaltungOpensTheOwnerOrTheMemberMenu() throws Exception {
        // Clicking slot 45 opens the applicant list and slot 0 hires the first applicant, so Bob
        // becomes a member and gets the one-slot member menu, while Carl is in no firm.
        StandInRun run = new StandInRun("join Alice 5000", "join Bob", "join Carl",
                "Alice /firma erstellen Acme Bergmann", "Bob /firma bewerbung Acme",
                "Alice /firma verwaltung", "click Alice 45", "click Alice 0",
                "Bob /firma verwaltung", "Carl /firma verwaltung");
        run.shows("[Alice] opens \"Firma Verwalten\": 0 \"Verwalten\" 8 \"Mitarbeiter\" 45 \"Bewerber Liste\" 53 \"Firma Auflösen\"");
        run.shows("[Bob] opens \"Verwalten\": 53 \"Arbeit Kündigen\"");
        run.shows("[Carl] Du bist in keiner firma angestellt");
    }

    @Test
    public void wrongWordsAndCountsAreFalscherBefehlAndTheConsoleGetsTheUsage() throws Exception {
        // An unknown word, erstellen without a trade and suchen with extra words each give
        // Falscher Befehl, hence 3. The console's hilfe gets the usage line instead.
        StandInRun run = new StandInRun("join Alice", "Alice /firma kaufen", "Alice /firma erstellen Acme",
                "Alice /firma suchen Acme Bergmann", "/firma hilfe");
        assertEquals(3, run.count("[Alice] Falscher Befehl"));
        run.shows("[Console] " + USAGE);
    }
}
