package net.valvinor.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Trieda pre čítanie zo štandardného vstupu
 */
public class StandardInput {

    /**
     * Returns null at end of input or on IOException.
     */
    public static String readString(final String prompt) {
        String result = null;
        InputStreamReader isr = new InputStreamReader(System.in);
        BufferedReader br = new BufferedReader(isr);
        try {
            // print without a newline keeps the typed answer on the prompt line.
            System.out.print(prompt);
            result = br.readLine();
        } catch(IOException e) { }
        return result;
    }

} // class StandardInput
