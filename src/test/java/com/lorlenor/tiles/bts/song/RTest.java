/*
 * Regenerates R.java with aapt into target, then checks that each field of every nested class of
 * the compiled R, except styleable, appears there with the same hex value.
 */
package com.lorlenor.tiles.bts.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceTheIdInR() throws Exception {
        String command = "aapt package -f -M AndroidManifest.xml -S res -I "
                + "/usr/share/android-framework-res/framework-res.apk -J target";
        // The command is split on single spaces, so no path may contain one.
        assertEquals(0, new ProcessBuilder(command.split(" ")).inheritIO().start().waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            for (var id : type.getFields()) {
                // Styleable holds int arrays, which getInt cannot read.
                if (type != R.styleable.class) {
                    // Fields are static, hence the null receiver; toHexString gives lowercase
                    // digits without leading zeros.
                    String line = " " + id.getName() + "=0x" + Integer.toHexString(id.getInt(null)) + ";";
                    assertTrue(line, made.contains(line));
                }
            }
        }
    }
}
