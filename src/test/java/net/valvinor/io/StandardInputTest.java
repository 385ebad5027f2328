/*
 * Checks that StandardInput.readString prints its prompt and returns one input line per call, and
 * returns null once input is exhausted.
 */
package net.valvinor.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StandardInputTest {

	@Test
	public void readStringPrintsThePromptAndReturnsTheLineOrNullAtTheEnd() {
		// System.in and System.out are saved so the finally block can put them back for later
		// tests.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			System.setIn(new ByteArrayInputStream("Janko\nMarienka\n".getBytes()));
			assertEquals("Janko", StandardInput.readString("meno: "));
			assertEquals("Marienka", StandardInput.readString("meno: "));
			// An empty stream stands for end of input.
			System.setIn(new ByteArrayInputStream(new byte[0]));
			assertNull(StandardInput.readString("meno: "));
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Three calls print the prompt three times, with no line breaks between prompts.
		assertEquals("meno: meno: meno: ", printed.toString());
	}
}
