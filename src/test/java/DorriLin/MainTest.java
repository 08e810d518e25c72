/*
 * Runs the whole program with standard input replaced by a single newline and standard output
 * captured, then compares the printed lines with the totals, participant count, average and top
 * scorer of its built-in scenario.
 */
package DorriLin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void programPrintsTheScenarioTotalsAndEndsOnEnter() {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The newline is the only input, so a read of one line gets an empty line and the
            // stream then ends.
            System.setIn(new ByteArrayInputStream("\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertEquals(List.of("Total Obtained: 21", "Total Obtained 2: 14", "Total Obtained 2: 4",
                "Total Participants: 2", "Average Score: 12.5", "Top Scorer: Alice"),
                printed.toString().lines().toList());
    }
}
