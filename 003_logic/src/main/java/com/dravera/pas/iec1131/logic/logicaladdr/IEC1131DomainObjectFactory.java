package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.piz.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

/**
 * Creates the interface model objects that IEC 1131 links resolve to: the POU for a link to a
 * POU, else a variable object that shows the instance path and interface data type of the node.
 */
public class IEC1131DomainObjectFactory {

	private static final IEC1131DomainObjectFactory INSTANCE = new IEC1131DomainObjectFactory();

	private IEC1131DomainObjectFactory() {
	}

	public static IEC1131DomainObjectFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @param link
	 *            the whole link (head included); for an array element with its index
	 * @param project
	 *            the project of the link
	 * @param path
	 *            the instance tree path the link resolved to (for an array element: to the array)
	 * @return the object, null for an empty path
	 */
	public IMInterface createDomainObject(Link link, Project project, List<IITNode> path) {
		if (path.isEmpty()) {
			return null;
		}
		IITNode node = path.get(path.size() - 1);
		Node astNode = node.getASTNode();
		if (astNode instanceof PElem || astNode instanceof PPou) {
			POU pou = ProjectNavigation.getPOUOrTypeFromName(project, node.getNodeName());
			if (pou instanceof IMInterface) {
				return (IMInterface) pou;
			}
		}
		AIfaceDataType dataType = null;
		if (LogicUtils.getIType(astNode) != null) {
			dataType = LogicUtils.getIfaceDataType(project, astNode, link.isArrayElement());
		}
		String name = new IEC1131LinkNameSpaceProvider().getDisplayableFormat(null,
				ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
		return new IEC1131Variable(name, dataType);
	}

	/**
	 * The interface model object of a variable, structure element or array element: its instance
	 * path and interface data type (null when the type of the node is unknown).
	 */
	private static final class IEC1131Variable implements IMInterface {

		private final String _name;
		private final AIfaceDataType _dataType;

		private IEC1131Variable(String name, AIfaceDataType dataType) {
			_name = name;
			_dataType = dataType;
		}

		/**
		 * @return e.g. "Main.values[3] : INT" or "VAR_GLOBAL.gSafe : SAFEBOOL (safe)"
		 */
		@Override
		public String toString() {
			if (_dataType == null) {
				return _name;
			}
			return _name + " : " + DatatypeUtilities.getFullStringForDataType(_dataType) //$NON-NLS-1$
					+ (_dataType.isSafe() ? " (safe)" : ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
