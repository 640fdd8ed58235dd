/*
 * Drives the inventory menus behind /firma verwaltung by clicking slots. Each test checks what the
 * menus show, then the saved effects of hiring, rejecting, firing, quitting, setting the wage and
 * disbanding. acmeWith builds a base of two firms plus any hired workers, and run appends the
 * lines a test adds.
 */
package firma.webjap.de.servergoogle.events;

import static firma.webjap.de.servergoogle.StandInRun.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import firma.webjap.de.servergoogle.StandInRun;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class InventarNoDropTest {
    private static final String OWNER_MENU = "opens \"Firma Verwalten\": 0 \"Verwalten\" 8 \"Mitarbeiter\" 45 \"Bewerber Liste\" 53 \"Firma Auflösen\"";

    /** Alice owns Acme (Bergmann), Bob owns Fisch; the given players apply at Acme and Alice hires them. */
    private static String[] acmeWith(String... employees) {
        String[] lines = {"join Alice 5000", "join Bob 5000",
            "Alice /firma erstellen Acme Bergmann", "Bob /firma erstellen Fisch Fischer"};
        for (String employee : employees) {
            // For each employee: join, apply at Acme, then the owner opens the applicant list
            // (slot 45) and hires its first entry (slot 0).
            lines = with(lines, "join " + employee, employee + " /firma bewerbung Acme",
                    "Alice /firma verwaltung", "click Alice 45", "click Alice 0");
        }
        return lines;
    }

    private static StandInRun run(String[] lines, String... more) throws Exception {
        return new StandInRun(with(lines, more));
    }

    @Test
    public void leftClickHiresTheApplicantAndDropsAllHisApplications() throws Exception {
        // Carl applied at both firms, so hiring him at Acme also deletes his Fisch application,
        // while Dora's stays. The reopened list then shows her alone.
        StandInRun run = run(acmeWith(), "join Carl", "join Dora", "Carl /firma bewerbung Fisch",
                "Carl /firma bewerbung Acme", "Dora /firma bewerbung Acme",
                "Alice /firma verwaltung", "click Alice 45", "click Alice 0");
        run.shows("[Alice] opens \"Bewerbungs Verwaltung\": 0 \"Carl\" 1 \"Dora\"");
        run.shows("[Alice] opens \"Bewerbungs Verwaltung\": 0 \"Dora\"");
        assertEquals("Acme", run.yml("Players.yml").getString("Carl.Firma"));
        assertEquals(0, run.yml("Players.yml").get("Carl.Einnahme"));
        assertEquals("Arbeiter", run.yml("Firmen.yml").getString("Acme.Mitarbeiter.Carl"));
        FileConfiguration bewerbungen = run.yml("Bewerbung.yml");
        assertFalse(bewerbungen.contains("Acme.Carl"));
        assertFalse(bewerbungen.contains("Fisch.Carl"));
        assertTrue(bewerbungen.contains("Acme.Dora"));
    }

    @Test
    public void rightClickRejectsAndAnApplicantInAFirmIsNotHired() throws Exception {
        // A right click on slot 0 deletes Carl's application, which moves Dora to slot 0. She
        // founded Dorado after applying, so the following left click refuses to hire her, and Acme
        // gets no Mitarbeiter section.
        StandInRun run = run(acmeWith(), "join Carl", "join Dora 5000", "Carl /firma bewerbung Acme",
                "Dora /firma bewerbung Acme", "Dora /firma erstellen Dorado Holzfaeller",
                "Alice /firma verwaltung", "click Alice 45", "click Alice 0 right", "click Alice 0");
        run.shows("[Alice] Du hast erfolgreich die bewerbung von Spieler Carl gelöscht.");
        run.shows("[Alice] Leider ist der ausgewählte Bewerber schon in eine andere Firma");
        assertFalse(run.yml("Bewerbung.yml").contains("Acme.Carl"));
        assertFalse(run.yml("Players.yml").contains("Carl"));
        assertEquals("Dorado", run.yml("Players.yml").getString("Dora.Firma"));
        assertNull(run.yml("Firmen.yml").get("Acme.Mitarbeiter"));
    }

    @Test
    public void theOwnerSeesAnEmployeesDetailsAndFiresHim() throws Exception {
        // Slot 8 lists employees. A right click on one prints his details in chat, and a left
        // click opens his menu, whose slot 53 fires him. Acme keeps the default wage of 50%, so
        // one stone earns Carl 0.81 of its 1.62, and startsWith tolerates any further digits.
        StandInRun run = run(acmeWith("Carl"), "break Carl STONE",
                "Alice /firma verwaltung", "click Alice 8", "click Alice 0 right", "click Alice 0", "click Alice 53");
        run.shows("[Alice] opens \"Mitarbeiter\": 0 \"Carl\"");
        run.shows("[Alice] Mitarbeiter: Carl");
        run.shows("[Alice] Stelle: Arbeiter");
        assertTrue(run.output.stream().anyMatch(line -> line.startsWith("[Alice] Einnahme: 0.81")));
        run.shows("[Alice] opens \"Carl\": 53 \"Mitarbeiter Kündigen\"");
        run.shows("[Alice] Du hast den mitarbeiter gekündicht.");
        // After firing, the owner menu is the very last line printed.
        assertEquals(OWNER_MENU, run.output.get(run.output.size() - 1).substring("[Alice] ".length()));
        assertFalse(run.yml("Players.yml").contains("Carl"));
        assertFalse(run.yml("Firmen.yml").contains("Acme.Mitarbeiter.Carl"));
    }

    @Test
    public void aGoldIngotSetsTheWage() throws Exception {
        // Slot 0 of the owner menu opens the wage menu, where slots 0–4 set 10–50% and slots 9–13
        // set 60–100%; slot 2 sets 30 and slot 13 sets 100. The owner menu is counted 4 times: two
        // openings and one reopening after each choice.
        StandInRun run = run(acmeWith(), "Alice /firma verwaltung", "click Alice 0", "click Alice 2",
                "Alice /firma verwaltung", "click Alice 0", "click Alice 13");
        run.shows("[Alice] opens \"Verwaltung\": 0 \"10% Lohn für Mitarbeiter\" 1 \"20% Lohn für Mitarbeiter\""
                + " 2 \"30% Lohn für Mitarbeiter\" 3 \"40% Lohn für Mitarbeiter\" 4 \"50% Lohn für Mitarbeiter\""
                + " 9 \"60% Lohn für Mitarbeiter\" 10 \"70% Lohn für Mitarbeiter\" 11 \"80% Lohn für Mitarbeiter\""
                + " 12 \"90% Lohn für Mitarbeiter\" 13 \"100% Lohn für Mitarbeiter\"");
        run.shows("[Alice] Du hast den Lohn für deine Mitarbeiter auf 30% Gesetzt!!!");
        run.shows("[Alice] Du hast den Lohn für deine Mitarbeiter auf 100% Gesetzt!!!");
        assertEquals(4, run.count("[Alice] " + OWNER_MENU));
        assertEquals(100, run.yml("Firmen.yml").get("Acme.Lohn"));
    }

    @Test
    public void anEmployeeQuitsAndTheLastOneTakesTheMitarbeiterSection() throws Exception {
        // With Dora still employed, Carl's quit removes only his own entry.
        StandInRun first = run(acmeWith("Carl", "Dora"), "Carl /firma verwaltung", "click Carl 53");
        first.shows("[Carl] Du hast dein Arbeitsvertrag gekündigt.");
        first.shows("[Carl] closes the inventory");
        assertFalse(first.yml("Players.yml").contains("Carl"));
        assertEquals("[Dora]", first.yml("Firmen.yml").getConfigurationSection("Acme.Mitarbeiter").getKeys(false).toString());

        // When the last employee quits, the whole Mitarbeiter section goes, while the owner stays.
        StandInRun last = run(acmeWith("Carl"), "Carl /firma verwaltung", "click Carl 53");
        assertFalse(last.yml("Firmen.yml").contains("Acme.Mitarbeiter"));
        assertEquals("Alice", last.yml("Firmen.yml").getString("Acme.Besitzer"));
    }

    @Test
    public void disbandingRemovesTheFirmItsPeopleApplicationsAndAdvertising() throws Exception {
        // Disbanding removes Acme, its owner and its worker from the player file, and its
        // applications. It also ends Acme's advertising, so Dora's suchen lists nothing and gets
        // the usage line.
        StandInRun run = run(acmeWith("Carl"), "join Dora", "Dora /firma bewerbung Acme",
                "Alice /firma werbung an", "Alice /firma verwaltung", "click Alice 53", "Dora /firma suchen");
        run.shows("[Alice] Du hast dein Firma aufgelöst alle Mitarbeiter wurden entlassen.");
        run.shows("[Dora] /firma [hilfe|erstellen|bewerbung|werbung|suchen|verwaltung]");
        assertEquals("[Fisch]", run.yml("Firmen.yml").getKeys(false).toString());
        assertEquals("[Bob]", run.yml("Players.yml").getKeys(false).toString());
        assertFalse(run.yml("Bewerbung.yml").contains("Acme"));
    }

    @Test
    public void nothingCanBeTakenOutOfTheMenus() throws Exception {
        // The clicks hit slots 1 and 5 in the owner, applicant, employee and wage menus, and slot
        // 1 in Carl's member menu, and none may produce a " takes " line.
        StandInRun run = run(acmeWith("Carl"), "join Dora", "Dora /firma bewerbung Acme",
                "Alice /firma verwaltung", "click Alice 1", "click Alice 45", "click Alice 5",
                "Alice /firma verwaltung", "click Alice 8", "click Alice 5", "Alice /firma verwaltung",
                "click Alice 0", "click Alice 5", "Carl /firma verwaltung", "click Carl 1");
        assertFalse(String.join("\n", run.output), run.output.stream().anyMatch(line -> line.contains(" takes ")));
    }
}
