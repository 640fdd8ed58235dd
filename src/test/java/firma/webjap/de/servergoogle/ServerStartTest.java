/*
 * Starts the plug-in with the console typing /firma, and checks that it reports startup and
 * answers the console with the usage line.
 */
package firma.webjap.de.servergoogle;

import org.junit.Test;

public class ServerStartTest {

    @Test
    public void enablingDeclaresFirmaAndPrintsTheStartLine() throws Exception {
        StandInRun run = new StandInRun("/firma");
        run.shows("[Console] [Firma] Hochgefahren");
        run.shows("[Console] /firma [hilfe|erstellen|bewerbung|werbung|suchen|verwaltung]");
    }
}
