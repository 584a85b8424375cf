/*
 * Resolves IEC 61131-3 logical addresses (links in the IEC1131 domain) to interface-model objects
 * by walking the instance tree of the project's AST, and turns textual namespaces back into such
 * links. resolve gets an AstController for the project and hands off to internalResolve, which
 * strips the domain head, returns a POU directly for single-element links, splits off a trailing
 * array index, builds an instance-tree path, checks index range and types, and lets
 * IEC1131DomainObjectFactory build the object. When the error is an unresolvable-address error,
 * resolve retries with a library-scoped controller and, if the first element's type is a program,
 * once more. getParent and getChildren find structure members and array elements by building
 * neighbouring links and sending them through the same resolve path, while toLink is the shared
 * parser for dotted instance paths.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITArrayTypeDisplayer;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.piz.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

public class IEC1131DomainResolver implements ILinkResolver {

	/**
	 * Prefix of IEC1131 locator strings; LOCATOR_LENGHT holds its length, 6.
	 */
	public static final String LOCATOR_1131_PREFIX = "1131:-";
	public static final int LOCATOR_LENGHT = LOCATOR_1131_PREFIX.length();

	private static final String PATH_SPLIT_EXPRESSION = "\\.";

	/**
	 * Leading marker stripped from instance paths before they become links, and also the literal
	 * that one alternative of LINK_FROM_FQVN looks for.
	 */
	public static final String RTP = "RTP";

	/**
	 * Regular expressions
	 */
	private static final Pattern LINK_FROM_FQVN = Pattern.compile(String.format(
			"prj::.*\\.[Ee]xec:.*\\.(?:.*\\.%s|task:[^\\.]*\\.|(var_global))(.*)", RTP));
	/**
	 * Case-insensitive; group 2 is the project name, group 4 is either VAR_GLOBAL or app:IEC61131,
	 * and group 5 is the instance path, e.g. "prj::Demo.user_prg:VAR_GLOBAL:Speed" gives project
	 * "Demo", global scope and path "Speed".
	 */
	private static final Pattern PATH_FROM_USER_PRG_NAMESPACE = Pattern.compile(
			"^(prj::)(.*)(\\.user_prg:)(VAR_GLOBAL|app:IEC61131):(.*)$", Pattern.CASE_INSENSITIVE);
	/**
	 * Matches a name with bracketed, comma-separated non-negative decimal indexes and no spaces:
	 * "arr[2,3]" gives group 1 "arr" and group 2 "2,3".
	 */
	private static final Pattern ARRAY_ELEMENT_PATTERN = Pattern.compile("(.*)\\[(\\d+(?:,\\d+)*)\\]");

	public static final String DOT = ".";

	/**
	 * Leading texts of VW_IPATH namespaces, which decide how many dotted segments the private
	 * getLinkFromDisplayableFormat cuts off.
	 */
	private static final String IEC1131_NETWORK = "NETWORK.";
	private static final String IEC1131_HARDWARE = "Hardware configuration.";

	/**
	 * Returns null for links from any other domain or for links with no elements left after the
	 * head is removed; otherwise the link without its first element. Callers read null as "not an
	 * IEC1131 address".
	 */
	public static Link initialValidationAndHeadRemovalOfLogicalAddress(final Link link) {
		if (link.getDomain() != Link.Domain.IEC1131) {
			return null;
		}
		Link newLink = link.removeHead();

		final Link[] elements = newLink.getElements();
		if (elements == null || elements.length == 0) {
			return null;
		}

		return newLink;
	}

	@Override
	public Link.Domain getDomain() {
		return Link.Domain.IEC1131;
	}

	@Override
	public LinkResult resolve(final IPasProject project, final Link link) {
		// A null link yields a result that carries no interface and no error.
		if (link == null) {
			return new LinkResult(link);
		}

		// get the AstController ...
		final Project proj = project.getModel();
		final AstController astController = AstControllerFactory.getInstance().getAstController(proj);
		// ... or die with an error message if its not available
		if (astController == null) {
			// The address is formatted only for the message; an active project throws at once,
			// while an inactive one gets an error result instead.
			final String displayableFormat = getDisplayableFormat(project,
					ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, link);

			if (project.isActive()) {
				String noAstError = "Data unavailable for " + displayableFormat + " in active project";
				throw new RuntimeException(noAstError); // fail fast
			}

			final String noAstError = NLS.bind(ResourceMessages.LinkResolver_DataUnavailableError, displayableFormat);
			return new LinkResult(link, noAstError);
		}

		// Resolve the link
		LinkResult result = internalResolve(project, link, astController);

		// If the address could not be resolved, build an AstController just for the
		// POU named by the first element of the link and try again.
		if (result.getError() != null
				&& result.getError().startsWith(NLS.bind(ResourceMessages.LinkResolver_UnresolvableAddressError, ""))) {
			// Binding the unresolvable-address message with an empty address gives its fixed
			// leading text, so only that error, not a type mismatch, triggers this retry. The
			// controller built here covers the POU named by the first element after the domain
			// head.
			final AstController astCntrl = new LibraryResolverAstCreator(project,
					link.removeHead().getHead().getInstance()).getAstController();
			result = internalResolve(project, link, astCntrl);
		}

		// Still unresolved: try once more if the first element's type is a program.
		if (result.getError() != null && result.getError()
				.startsWith(NLS.bind(ResourceMessages.LinkResolver_UnresolvableAddressError, ""))) {
			final Link head = link.removeHead().getHead();
			// Only check if the segment at the beginning is a program
			final String type = head.getType();
			// The head's type is looked up as a POU name; only a Program whose program type is
			// PROGRAM earns the extra attempt with the project-wide controller.
			final POU pou = ProjectNavigation.getPOUByName(project.getModel(), type);
			if (pou instanceof Program && ((Program) pou).getType().getValue() == ProgramType.PROGRAM.getValue()) {
				result = internalResolve(project, link, astController);
			}
		}

		return result;
	}

	@Override
	public List<LinkResult> resolve(final IPasProject project, final List<Link> links) {
		// One result per input link, in the same order; each goes through the retries of the
		// single-link resolve.
		final List<LinkResult> results = new ArrayList<>(links.size());
		for (final Link link : links) {
			results.add(resolve(project, link));
		}

		return results;
	}

	@Override
	public String getDisplayableFormat(final IPasProject project, final ILinkResolver.DisplayFormat format,
			final Link link) {
		// A new provider is made on every call; no formatting state is kept here.
		return new IEC1131LinkNameSpaceProvider().getDisplayableFormat(project, format, link);
	}

	@Override
	public Link getLinkFromDisplayableFormat(final IPasProject project, final ILinkResolver.DisplayFormat format,
			final String namespace) {
		String path = namespace;
		switch (format) {
		case GEN_NAMESPACE_NAME:
			// Drops everything up to and including the first dot, then falls through to the
			// handling without that segment.
			path = path.substring(path.indexOf('.') + 1);
			// $FALL-THROUGH$
		case GEN_NAMESPACE_NAME_NO_PROJ:
			// Only paths starting with the global-variables label or the application label are
			// accepted; String.replace swaps every occurrence of the global label for VAR_GLOBAL.
			// The application branch must be followed by the POUs folder segment, and each of
			// these labels is cut off with its dot.
			if (path.startsWith(ResourceMessages.GLOBAL_VARIABLES)) {
				path = path.replace(ResourceMessages.GLOBAL_VARIABLES, "VAR_GLOBAL");
			} else if (path.startsWith(ResourceMessages.PAS_CONSTANT_Application)) {
				path = path.substring(path.indexOf('.') + 1);
				if (path.startsWith(ResourceMessages.POUS_FOLDER)) {
					path = path.substring(path.indexOf('.') + 1);
				} else {
					return null;
				}
			} else {
				return null;
			}
			// The RTP marker is stripped once, only at the very start.
			if (path.startsWith(RTP)) {
				path = path.substring(RTP.length());
			}
			return toLink(path);
		case INSTANCE_PATH: {
			if (path.startsWith(RTP)) {
				path = path.substring(RTP.length());
			}
			return toLink(path);
		}
		case USER_PRG: {
			// The whole string must match and the embedded project name must equal this project's
			// name ignoring case, otherwise null.
			final Matcher nsMatcher = PATH_FROM_USER_PRG_NAMESPACE.matcher(path);
			if (nsMatcher.matches()) {
				final String projectName = nsMatcher.group(2);
				if (project.getModel().getName().equalsIgnoreCase(projectName)) {
					String instancePath = nsMatcher.group(5);
					final boolean isGlobal = "VAR_GLOBAL".equalsIgnoreCase(nsMatcher.group(4));
					if (isGlobal) {
						// toLink splits only on dots, so this prefix stays inside the first
						// element together with the start of the instance path.
						instancePath = "VAR_GLOBAL:VAR_GLOBAL/" + instancePath;
					}
					return toLink(instancePath);
				}
			}
			return null;
		}
		case LINK_FROM_FQVN:
		case PASSERVER_TEST: {
			// Example: "prj::P.exec:R.task:T1.Motor.Speed" takes the task alternative, so group 1
			// is null and the path becomes "Motor.Speed". Group 1 is set only when the var_global
			// alternative matched, and then the combined form below is built.
			final Matcher matcher = LINK_FROM_FQVN.matcher(path);
			if (matcher.matches()) {
				path = matcher.group(1);
				if (path == null) {
					path = matcher.group(2);
				} else {
					// Replace ':' from the not-so-local variable
					path = path.replace(":", "");
					// And add the local variable
					path += ":" + path + "/" + matcher.group(2);
				}
				return toLink(path);
			} else {
				return null;
			}
		}
		case VW_IPATH:
			// Hands off to the private overload that handles network and hardware namespaces.
			return getLinkFromDisplayableFormat(project, path);
		default:
			break;
		}
		return null;
	}

	@Override
	public IMInterface getParent(Link address, Project proj) {
		// Only array elements and structure members have a parent here; the parent is found by
		// resolving the full address without its last element.
		Link logAddr = initialValidationAndHeadRemovalOfLogicalAddress(address);
		if (logAddr == null) {
			return null;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
		
		if (logAddr.isArrayElement()) {
			return resolve(pasProject, address.removeTail()).getInterface();
		}

		List<IITNode> path = LogicUtils.getPathWithTypeValidation(logAddr, proj);

		// The last node of the validated path stands for the addressed variable; an empty or null
		// path leaves no parent.
		Node astNode = path != null && !path.isEmpty() ? path.get(path.size() - 1).getASTNode() : null;

		// An array declared as a structure element, or a simple structure element, counts as a
		// member whose parent is the enclosing structure.
		if (astNode != null && ((astNode instanceof AArrayType && astNode.parent() instanceof AArrayStructElementDeclaration )
				|| astNode instanceof ASimpleStructElementDeclaration)) {
			return resolve(pasProject, address.removeTail()).getInterface();
		}
		return null;
	}

	@Override
	public Collection<IMInterface> getChildren(Link address, Project proj) {
		// Stays empty for addresses from other domains, for array elements and for paths that do
		// not resolve; the array branches below return null instead when the node has no array
		// specification.
		Collection<IMInterface> children = new ArrayList<IMInterface>();
		Link logAddr = initialValidationAndHeadRemovalOfLogicalAddress(address);
		if (logAddr == null) {
			return children;
		}
		if (logAddr.isArrayElement()) {
			return children;
		}
		final AstController astCntrl = AccessHalUtility.getInstance().getASTController(proj);

		List<IITNode> path = LogicUtils.getPathWithTypeValidation(logAddr, proj);
		IITNode node = (path != null && !path.isEmpty()) ? path.get(path.size() - 1) : null;

		if (node == null) {
			return children;
		}

		else if (!(node.getASTNode() instanceof AArrayVariable) && !(node.getASTNode() instanceof AArrayType)) {
			if (node.getASTNode() instanceof AUserDefinedVariable) {

				if (((AUserDefinedVariable) node.getASTNode()).getType() instanceof AStructureType) {
					AUserDefinedVariable userVar = (AUserDefinedVariable) node.getASTNode();
					// The struct type's own instance tree supplies the member list; each member
					// becomes a child link under the given address.
					IITNode itStructRoot = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(userVar.getType().getNode(),
							false, false);
					ArrayList<Link> linksToStructElems = new ArrayList<>();
					ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astCntrl);
					for (IITNode itStructElem : itStructRoot.getChildren()) {

						// The type getter is shared across members, so it is reset before each
						// visit to drop the previous member's type.
						typeGetter.reset();
						itStructElem.getASTNode().apply(typeGetter);

						// Members without an elementary type, such as nested structures, are left
						// out of the children.
						if (typeGetter.getElementaryIType() == null) {
							// struct in struct need a bit more work here
							continue;
						}

						LinkBuilder varLinkBuilder = new LinkBuilder(address);

						String dataType = itStructElem.getDataType();
						// Array-typed members get their type string converted to the form used in
						// links.
						if (itStructElem.getASTNode() instanceof AArrayType) {
							dataType = DatatypeUtilities.getArrayTypeStringForLink(dataType);

						}
						varLinkBuilder.add(itStructElem.getNodeName(), dataType);
						Link link = varLinkBuilder.toLink();
						linksToStructElems.add(link);

					}
					children.addAll(
							resolveToInterface(PlatformLogicPlugin.getProjectManager().getPasProject(proj), linksToStructElems));

					return children;

				} else if (((AUserDefinedVariable) node.getASTNode()).getType() instanceof AArrayType) {

					// A user-defined variable whose type is an array type: the bounds come from
					// that type's array specification.
					LiteralValueGetter valueGetter = new LiteralValueGetter();
					PArraySpecInit init = null;

					if (node.getASTNode() instanceof AArrayVariable)
						init = ((AArrayVariable) node.getASTNode()).getAnonType().getArraySpecInit();
					else if (((AUserDefinedVariable) node.getASTNode()).getType() instanceof AArrayType)
						init = ((AArrayType) ((AUserDefinedVariable) node.getASTNode()).getType()).getArraySpecInit();

					if (init == null)
						return null;
					List<Link> links = addElementLink(address, node, valueGetter, init);
					return resolveToInterface(PlatformLogicPlugin.getProjectManager().getPasProject(proj), links);
				}
			}
		} else {
			// The node itself is an array variable or array type, so its own specification gives
			// the bounds.
			LiteralValueGetter valueGetter = new LiteralValueGetter();
			PArraySpecInit init = null;

			if (node.getASTNode() instanceof AArrayVariable)
				init = ((AArrayVariable) node.getASTNode()).getAnonType().getArraySpecInit();
			else if (node.getASTNode() instanceof AArrayType)
				init = ((AArrayType) node.getASTNode()).getArraySpecInit();

			if (init == null)
				return null;
			List<Link> links = addElementLink(address, node, valueGetter, init);
			return resolveToInterface(PlatformLogicPlugin.getProjectManager().getPasProject(proj), links);
		}

		return children;
	}

	/**
	 * NETWORK paths lose their first four dotted segments and hardware paths their first five,
	 * with RTP stripped after each cut. Example: "NETWORK.a.b.c.x.y" becomes "x.y". When no dot is
	 * left, indexOf gives -1 and substring(0) leaves the path as it is.
	 */
	private Link getLinkFromDisplayableFormat(final IPasProject project, final String namespace) {
		String path = namespace;
		if (path.startsWith(IEC1131_NETWORK)) {
			for (int i = 0; i <= 3; i++) {
				path = path.substring(path.indexOf(DOT) + 1);
				if (path.startsWith(RTP)) {
					path = path.substring(RTP.length());
				}
			}
			return toLink(path);
		}
		if (path.startsWith(IEC1131_HARDWARE)) {
			for (int i = 0; i <= 4; i++) {
				path = path.substring(path.indexOf(DOT) + 1);
				if (path.startsWith(RTP)) {
					path = path.substring(RTP.length());
				}
			}
			return toLink(path);
		}
		return null;
	}

	private LinkResult internalResolve(final IPasProject project, final Link link, final AstController astController) {
		Link headlessLink = initialValidationAndHeadRemovalOfLogicalAddress(link);
		if (headlessLink == null) {
			return new LinkResult(link);
		}
		
		final Link[] elements = headlessLink.getElements();
		// A single element with no type, or whose instance equals its type ignoring case, is taken
		// as a POU or type name and returned as that POU when it exists; otherwise resolution goes
		// on normally.
		if (elements!= null && elements.length == 1 && (elements[0].getType().equals("") 
				                              || elements[0].getInstance().equalsIgnoreCase(elements[0].getType()))
				){
			final String pouName = elements[0].getInstance();
			final POU pou = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), pouName);
			if (pou != null) {
				return new LinkResult(link, (IMInterface)pou);
			} 
		}
			
		String arrayIndex = null;
		
		// For array elements the tail holds the index text; it is removed so the path builder sees
		// only the array variable.
		if (headlessLink.isArrayElement()) {
			arrayIndex = headlessLink.getTail().getInstance();
			headlessLink = headlessLink.removeTail();
		}
		ITPathFromLinkBuilder builder = new ITPathFromLinkBuilder(astController, headlessLink);
		List<IITNode> path = builder.getITPath();
		String error = null;
		
		// The index is checked against the array type of the last path node; an out-of-range index
		// clears the path and leads to the unresolvable-address error below.
		if (path != null && arrayIndex != null) {	
			IITNode [] arrPath = path.toArray(new IITNode[0]);
			Node astNode = arrPath[arrPath.length-1].getASTNode();
			PArrayType arrayType = LogicUtils.getArrayType(astNode);
			boolean indexInRange = LogicUtils.validateArrayIndexIsInRange(arrayIndex, arrayType);
			if (indexInRange) {
				final String expectedType = link.getType();
				// With a non-empty type on the link, the displayed array type must match it
				// ignoring case, otherwise a type-mismatch error replaces the path.
				if (!expectedType.isEmpty()) {				
					final ITArrayTypeDisplayer displayer = new ITArrayTypeDisplayer();
					arrayType.getArraySpecInit().apply(displayer);
					final String actualType = displayer.getArrayType();
					if (!expectedType.equalsIgnoreCase(actualType)) {
						path = null;
						final String displayableFormat = getDisplayableFormat(project,
								ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, link);
						error = NLS.bind(ResourceMessages.LinkResolver_TypeMismatchError,
								new Object[] { displayableFormat, expectedType, actualType });
					}
				}
			} else {
				path =null;
			}
		}
	
		// A mismatch found by the builder overwrites any array-type error; the path may still be
		// set, so the result can carry both an interface and an error.
		if (builder.isTypeMismatch()) {
			final String expectedType = builder.getExpectedType();
			final String actualType = builder.getActualType();
			final String displayableFormat = getDisplayableFormat(project,
					ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, link);

			error = NLS.bind(ResourceMessages.LinkResolver_TypeMismatchError,
					new Object[] { displayableFormat, expectedType, actualType });
		}

		// The unresolvable-address error is used only when no more specific error was set; resolve
		// looks for this message to decide on its retries.
		if (path == null && error == null) {
			final String displayableFormat = getDisplayableFormat(project,
					ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, link);
			error = NLS.bind(ResourceMessages.LinkResolver_UnresolvableAddressError, displayableFormat);
		}

		final IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();
		// The factory gets a copy of the path, and no object is built without one.
		final IMInterface iface = path == null ? null
				: factory.createDomainObject(link, project.getModel(), new ArrayList<>(path));

		return new LinkResult(link, iface, error);
	}

	/**
	 * Convert an instance path name into a logical address
	 *
	 * @param path Instance path name to convert
	 * @return Logical address representing given path
	 */
	private Link toLink(final String path) {
		// Example: "VAR_GLOBAL.arr[2]" gives the elements VAR_GLOBAL (typed VAR_GLOBAL), "arr" and
		// "2"; "m[1,2]" keeps "1,2" as one index element.
		final LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);

		int index = 0;
		for (final String instance : path.split(PATH_SPLIT_EXPRESSION)) {
			final Matcher matcher = ARRAY_ELEMENT_PATTERN.matcher(instance);
			if (matcher.matches()) {
				// An array access "name[index]" becomes the name followed by the index
				// as a separate element.
				builder.addInstance(matcher.group(1));
				builder.addInstance(matcher.group(2));
			} else {
				builder.addInstance(instance);
				// A leading VAR_GLOBAL element also gets the VAR_GLOBAL type
				if (index == 0 && instance.equalsIgnoreCase("VAR_GLOBAL")) {
					builder.addType("VAR_GLOBAL");
				}
			}
			index++;
		}

		return builder.toLink();
	}

	/**
	 * Uses only the first subrange, so a multidimensional array lists just its first dimension.
	 * One link is made per index from lower to upper inclusive: ARRAY[1..3] gives children "1",
	 * "2" and "3", each typed with the node's elementary type (untyped without one, e.g. for
	 * structures).
	 */
	private List<Link> addElementLink(Link address, IITNode node, LiteralValueGetter valueGetter, PArraySpecInit init) {

		// The getter is reset before each bound so the upper bound is not read together with the
		// lower one's value.
		valueGetter.reset();
		init.getSpecification().getSubranges().get(0).getLowerBound().apply(valueGetter);
		BigInteger lower = valueGetter.getLiteralNumericValue();
		valueGetter.reset();
		init.getSpecification().getSubranges().get(0).getUpperBound().apply(valueGetter);
		BigInteger upper = valueGetter.getLiteralNumericValue();

		// The element type comes from the controller that owns this AST node, not from a
		// controller passed in.
		ITNodeTypeGetter itTypeGetter = new ITNodeTypeGetter(node.getASTNode().getAstControllerFor());
		node.getASTNode().apply(itTypeGetter);
		IType itAType = itTypeGetter.getElementaryIType();
		List<Link> links = new ArrayList<Link>();
		// BigInteger.intValue keeps only the low 32 bits, so the loop works on int-sized bounds.
		for (int i = lower.intValue(); i <= upper.intValue(); i++) {
			LinkBuilder varLinkBuilder = new LinkBuilder(address);
			varLinkBuilder.add(Integer.toString(i), itAType == null ? null : itAType.getTypeName());
			Link link = varLinkBuilder.toLink();
			links.add(link);
		}
		return links;
	}

	/**
	 * Keeps one entry per link in order, taking whatever interface each resolve result holds,
	 * including unresolved ones.
	 */
	private List<IMInterface> resolveToInterface(IPasProject project, List<Link> links) {
		final List<IMInterface> results = new ArrayList<>(links.size());
		for (final Link link : links) {
			results.add(resolve(project, link).getInterface());
		}
		return results;
	}

}
