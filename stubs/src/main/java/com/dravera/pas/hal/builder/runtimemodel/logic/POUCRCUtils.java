// Stand-in for the HAL's CRC of library POUs: the hierarchical CRC of a library POU is the MD5
// digest of its source followed by the sources of the POUs and data types it depends on (see
// DependentPOUandDDTCollector), in name order.
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

import java.nio.charset.StandardCharsets;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class POUCRCUtils
{
	/**
	 * The hierarchical CRC of the POU of that name (any case); an empty array if the project has
	 * no such POU.
	 */
	public static byte[] getLibraryPouCRC(String pPouTypeName, Project pProject) throws NoSuchAlgorithmException,
			DigestException
	{
		AstController controller = AstControllerFactory.getInstance().getAstController(pProject);
		PElem root = controller == null ? null : controller.getLibElemByName(pPouTypeName);
		if (root == null && controller != null)
		{
			root = controller.getDeclarations().findElem(pPouTypeName);
		}
		if (root == null)
		{
			return new byte[0];
		}
		List<POU> pous = new ArrayList<POU>();
		for (PElem elem : new DependentPOUandDDTCollector().getDependentPOUandDDTs(false, root))
		{
			if (controller.getPOU(elem) != null && !pous.contains(controller.getPOU(elem)))
			{
				pous.add(controller.getPOU(elem));
			}
		}
		pous.sort(Comparator.comparing(POU::getName, String.CASE_INSENSITIVE_ORDER));
		pous.add(0, controller.getPOU(root));
		MessageDigest digest = MessageDigest.getInstance("MD5");
		for (POU pou : pous)
		{
			digest.update(pou.getSource().getBytes(StandardCharsets.UTF_8));
		}
		byte[] crc = new byte[digest.getDigestLength()];
		digest.digest(crc, 0, crc.length);
		return crc;
	}
}
