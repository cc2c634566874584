/*
 * Checks that CopyIfNotExist writes the packaged raw resource under the files directory and
 * records its version in the "resource_version" preference. An existing copy is left alone while
 * that preference matches m_ResourceFileVersion and is overwritten once the preference falls
 * behind. Last, it checks that the static fileCopy duplicates a file byte for byte.
 */
package com.zallera.dummyq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Copying a packaged file, and CopyIfNotExist's version rule. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Core.Activity.class, Core.Renderer.class})
public class FilesTest {
    @Test
    public void packagedFileIsCopiedWhenMissingOrWhenItsVersionChanged() throws Exception {
        DummyQActivity activity = Core.startMain().get();
        byte[] packaged;
        // The packaged bytes are read straight from the raw resource, so every later comparison is
        // against the real source.
        try (InputStream in = activity.getResources().openRawResource(R.raw.resource)) { packaged = in.readAllBytes(); }
        String dir = activity.getFilesDir() + "/data/";
        File copy = new File(dir + "resource.dat");

        activity.CopyIfNotExist(R.raw.resource, dir, "resource.dat");
        assertArrayEquals(packaged, Files.readAllBytes(copy.toPath()));
        assertEquals(activity.m_ResourceFileVersion, activity.GetPreferenceInt("resource_version", 0));

        // The copy is overwritten with a marker so the next call shows whether CopyIfNotExist
        // copied again.
        Files.write(copy.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
        activity.CopyIfNotExist(R.raw.resource, dir, "resource.dat");
        assertEquals("changed", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        // Setting the stored version one below the current one forces a fresh copy. For example,
        // with m_ResourceFileVersion 3 the stored 2 no longer matches, so the marker is replaced
        // by the packaged bytes.
        activity.SetPreferenceInt("resource_version", activity.m_ResourceFileVersion - 1);
        activity.CopyIfNotExist(R.raw.resource, dir, "resource.dat");
        assertArrayEquals(packaged, Files.readAllBytes(copy.toPath()));

        DummyQActivity.fileCopy(copy.getPath(), dir + "copy.dat");
        assertArrayEquals(packaged, Files.readAllBytes(new File(dir + "copy.dat").toPath()));
    }
}
