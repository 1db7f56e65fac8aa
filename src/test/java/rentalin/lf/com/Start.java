/*
 * list() waits at most 5 s for rows and has no assertion, so if no teams arrive, nothing is
 * printed and the test still passes.
 */
package rentalin.lf.com;

import org.junit.Test;
import org.robolectric.Robolectric;

import rentalin.lf.com.ui.activity.SelectInfoTeamActivity;

/**
 * The app's start (see the README): launches the launcher activity against the stand-in and
 * prints the rows it shows.
 */
public class Start extends WithStandIn {

    @Test
    public void start() throws InterruptedException {
        for (String row : rows(list(Robolectric.setupActivity(SelectInfoTeamActivity.class)))) {
            System.out.println(row);
        }
    }
}
