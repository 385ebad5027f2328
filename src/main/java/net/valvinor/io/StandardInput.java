package net.valvinor.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Trieda pre čítanie zo štandardného vstupu
 */
public class StandardInput {

    /**
     * One reader for each standard input, so lines it has read ahead stay for the next call.
     */
    private static InputStream in;
    private static BufferedReader br;

    /**
     * Returns null at end of input or on IOException.
     */
    public static String readString(final String prompt) {
        String result = null;
        if (in != System.in) {
            in = System.in;
            br = new BufferedReader(new InputStreamReader(in));
        }
        try {
            // print without a newline keeps the typed answer on the prompt line.
            System.out.print(prompt);
            result = br.readLine();
        } catch(IOException e) { }
        return result;
    }

} // class StandardInput
