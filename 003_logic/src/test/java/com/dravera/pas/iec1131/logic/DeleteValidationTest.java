/*
 * Tests the delete validation helper in two parts. It finds the POUs that a selection hides behind
 * certified programs, and it keeps a list of dependent POUs that grows with each add until it is
 * cleared. Both parts use the instance returned by getInstance against a freshly opened test
 * project.
 */
package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.pas.iec1131.logic.validation.DeleteValidationHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Delete validation. */
class DeleteValidationTest {

	@Test
	void hiddenPousOfReadCertifiedProgramsAndTheSharedLists() throws Exception {
		Project project = TestProject.open();
		DeleteValidationHelper helper = DeleteValidationHelper.getInstance();
		// Main is not certified: its hidden Helper (through Counter) does not count
		Set<PBaseObject> selection = new HashSet<PBaseObject>(Arrays.asList(TestProject.pou(project, "Certified"),
				TestProject.pou(project, "Main")));
		Set<POU> hidden = helper.getProtectionDependentPOUs(selection);
		assertEquals(new HashSet<POU>(Arrays.asList(TestProject.pou(project, "Helper"))), hidden);
		// A selection that holds no certified program yields no hidden POUs, even though Main
		// reaches Helper.
		assertTrue(helper.getProtectionDependentPOUs(new HashSet<PBaseObject>(Arrays.asList(TestProject.pou(project, "Main")))).isEmpty());

		helper.addDepPousOfDeletedPOU(new ArrayList<POU>(hidden));
		helper.addDepPousOfDeletedPOU(new ArrayList<POU>(hidden));
		// Adding the same one-element list twice gives two entries, so the list keeps duplicates
		// rather than acting as a set.
		assertEquals(2, helper.getDepPousOfDeletedPOU().size());
		helper.cleanAllObjects();
		assertTrue(helper.getDepPousOfDeletedPOU().isEmpty());
	}
}
