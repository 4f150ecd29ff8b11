/*
 * Tests PririraFileManager against a real file in a fixed folder, using Robolectric for the
 * application context. Before each test the folder is created with any missing parents, and the
 * highest folder that did not exist is remembered. The after step then removes the test file and
 * exactly those folders.
 */
package com.pririra.print.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PririraFileManagerTest {
	private static final File DIR = new File("/data/data/net.ib.android.smcard");
	private static final String NAME = "pririra_test.ser";
	private File made;

	private static PririraFileManager manager(String name) {
		return new PririraFileManager(RuntimeEnvironment.getApplication(), name);
	}

	@Before
	public void makeFolder() {
		made = DIR;
		// The loop climbs until the parent exists; for example, if only DIR is missing, made ends
		// as DIR.
		while (!made.getParentFile().exists()) {
			made = made.getParentFile();
		}
		// mkdirs returns false when DIR already existed, so null means nothing was made and
		// nothing will be removed.
		made = DIR.mkdirs() ? made : null;
	}

	@After
	public void removeWhatWasMade() {
		new File(DIR, NAME).delete();
		// Deletion runs from DIR upward and stops after made, so folders that existed before the
		// test stay.
		for (File dir = DIR; made != null; dir = dir.getParentFile()) {
			dir.delete();
			if (dir.equals(made)) {
				break;
			}
		}
	}

	@Test
	public void writeReplacesAppendKeepsTheFirstAndDeleteRemoves() {
		PririraFileManager manager = manager(NAME);
		assertFalse(manager.existFile());
		assertTrue(manager.writeData("first", false));
		assertTrue(manager.existFile());
		assertEquals("first", manager.readData());
		assertTrue(manager.writeData("second", true));
		// After an append, readData still returns the first object written.
		assertEquals("first", manager.readData());
		assertTrue(manager.writeData("third", false));
		assertEquals("third", manager.readData());
		assertTrue(manager.deleteFile());
		assertFalse(manager.existFile());
		// Deleting a file that is already gone reports false.
		assertFalse(manager.deleteFile());
	}

	@Test
	public void missingOrUnreadableFilesGiveNullAndAMissingFolderFails() throws Exception {
		PririraFileManager manager = manager(NAME);
		assertNull(manager.readData());
		try (FileOutputStream out = new FileOutputStream(new File(DIR, NAME))) {
			out.write("not serialized".getBytes("UTF-8"));
		}
		assertNull(manager.readData());
		// Writing under a subfolder that does not exist fails instead of creating the folder.
		assertFalse(manager("missing/" + NAME).writeData("first", false));
	}
}
