/*
 * Runs one job of the IEC 1131 logic against a throw-away copy of a project folder and prints what
 * the logic's classes return. main copies the folder, opens the copy with the project manager,
 * takes its IPasProject, and dispatches on the second argument to one job method. The small
 * helpers at the end turn names and dotted paths into POUs, AST elements and links. The watch
 * purpose and VariableWatch share the static WATCHED list: registerDebugger installs a default
 * extension registry that names VariableWatch, and it must run before
 * LogicUtils.removeFromVariableWatch is called.
 */
package com.dravera.examples;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.editor.EditorHoverVisitor2;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.projectsize.ITDataSetAnalysisAdapter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.DebugInfoFinderExtenImpl;
import com.dravera.pas.iec1131.logic.utils.IDebugInfoFinder;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.logic.validation.DeleteValidationHelper;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.ui.IEditorPart;

/**
 * Does the platform's part for the IEC 1131 logic: opens a copy of a project folder with the
 * project manager (the original folder is never changed) and runs one job of the logic per
 * sub-command, printing what the logic's classes return. Lines and columns count from 1.
 *
 * <pre>
 * hover &lt;pou&gt; &lt;line&gt; &lt;colStart&gt; &lt;colEnd&gt;  editor hover of the identifier at that range
 * links &lt;link&gt;...      resolve links (e.g. 1131:-/Main:Main/values/3), their displayable
 *                        formats and back, their parent and children
 * tree &lt;program&gt;       the instance tree of a program: label, type name, link, mappings
 * size                   project size per POU
 * utils &lt;purpose&gt; ...   one LogicUtils purpose: safety &lt;pou&gt; | sync &lt;pou&gt; | deps &lt;pou&gt; |
 *                        path &lt;instance path&gt; | types &lt;instance path&gt; | ddts &lt;pou&gt; | deployed |
 *                        notify &lt;pou&gt; | watch &lt;program&gt;... | params &lt;pou&gt; | keyword &lt;word&gt;...
 *                        (instance paths as the instance tree names them: Main.values.3, VAR_GLOBAL.gLamp)
 * delete &lt;program&gt;...  delete validation of programs
 * presave &lt;pou&gt;...     pre-save validation of POU editors
 * </pre>
 */
public class LogicExample {

  /** The debugger's part: its variable watch list, which the logic updates through IDebugInfoFinder. */
  public static class VariableWatch implements IDebugInfoFinder {
    /**
     * Static because the registry creates its own VariableWatch instance from the class name, and
     * main never holds that instance; only a static list lets the watch purpose fill the list and
     * read it back.
     */
    static final List<String> WATCHED = new ArrayList<String>();

    public void updateVWList(Set<Program> pPrograms, IPasProject pProject) {
      for (Program program : pPrograms) {
        // Matches without case and needs the dot after the name, so program Main removes "MAIN.x"
        // and "main.values.3" but keeps "MainB.x".
        WATCHED.removeIf(path -> path.toUpperCase().startsWith(program.getName().toUpperCase() + "."));
      }
    }
  }

  /**
   * pArgs[0] is the project folder, pArgs[1] the sub-command, and the rest are its arguments; a
   * sub-command given too few arguments fails with an IndexOutOfBoundsException from args.get.
   */
  public static void main(String[] pArgs) throws Exception {
    if (pArgs.length < 2) {
      System.out.println("usage: <project folder> hover|links|tree|size|utils|delete|presave <arguments>");
      return;
    }
    // The copy is opened instead of the given folder, so jobs that save or rename files (sync's
    // ensureCorrectName, notify) change only the temporary folder.
    Project project = PlatformLogicPlugin.getProjectManager().openProject(copy(Paths.get(pArgs[0])));
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    // A view of the arguments after the sub-command; for "demo utils safety Main", args is
    // [safety, Main].
    List<String> args = Arrays.asList(pArgs).subList(2, pArgs.length);
    switch (pArgs[1]) {
      case "hover":
        hover(pou(project, args.get(0)), Integer.parseInt(args.get(1)), Integer.parseInt(args.get(2)),
            Integer.parseInt(args.get(3)));
        break;
      case "links":
        links(project, pasProject, args);
        break;
      case "tree":
        // The cast throws a ClassCastException when the name belongs to a POU that is not a
        // Program.
        tree(project, pasProject, (Program) pou(project, args.get(0)));
        break;
      case "size":
        size(project, pasProject);
        break;
      case "utils":
        // The first argument is the purpose, and the remaining ones go to that purpose.
        utils(project, pasProject, args.get(0), args.subList(1, args.size()));
        break;
      case "delete":
        delete(project, args);
        break;
      case "presave":
        presave(project, args);
        break;
      default:
        System.out.println("unknown sub-command " + pArgs[1]);
    }
  }

  private static void hover(POU pPou, int pLine, int pColStart, int pColEnd) {
    // The visitor is built with the line, the column range and the POU, and it gathers its hover
    // text while it is applied to nodes.
    EditorHoverVisitor2 visitor = new EditorHoverVisitor2(pLine, pColStart, pColEnd, pPou);
    PElem elem = ast(pPou);
    // the node of a function block gives the hover of the block where it is used, so in the block's
    // own source the editor asks its sections
    if (elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AFunctionblockPou)
      ((AFunctionblockPou) ((APouElem) elem).getPou()).getSections().forEach(section -> section.apply(visitor));
    else
      elem.apply(visitor);
    // Prints whatever the visitor collected, which is null or empty if no node in the range
    // matched.
    System.out.println(visitor.getHoverInformation());
  }

  private static void links(Project pProject, IPasProject pPasProject, List<String> pLinks) {
    IEC1131DomainResolver resolver = new IEC1131DomainResolver();
    for (String text : pLinks) {
      // the text form of a link: elements separated by '/', each instance[:type]
      Link link = new LinkBuilder().addInstance(text).toLink();
      // Each link is resolved once as typed, then once more for every display format after a round
      // trip through that format, so the two results can be compared.
      LinkResult result = resolver.resolve(pPasProject, link);
      System.out.println(link);
      System.out.println("  resolved: " + resolved(result));
      for (ILinkResolver.DisplayFormat format : ILinkResolver.DisplayFormat.values()) {
        String shown = resolver.getDisplayableFormat(pPasProject, format, link);
        // When a format has no displayable text, the back conversion is skipped and the line shows
        // "null -> null".
        Link back = shown == null ? null : resolver.getLinkFromDisplayableFormat(pPasProject, format, shown);
        System.out.println("  " + format + ": " + shown + " -> " + back
            + (back == null ? "" : ", resolved: " + resolved(resolver.resolve(pPasProject, back))));
      }
      System.out.println("  parent: " + resolver.getParent(link, pProject));
      Collection<?> children = resolver.getChildren(link, pProject);
      // More than five children are cut to the first five plus the total; 8 children print as "[a,
      // b, c, d, e, ... (8 in all)]", while five or fewer print in full.
      System.out.println("  children: " + (children == null ? null : children.size() > 5
          ? children.stream().limit(5).map(String::valueOf).collect(Collectors.joining(", ", "[", ", ... ("))
              + children.size() + " in all)]"
          : children));
    }
  }

  private static Object resolved(LinkResult pResult) {
    // Prints the error if there is one, otherwise the resolved interface.
    return pResult.getError() != null ? "ERROR " + pResult.getError() : pResult.getInterface();
  }

  private static void tree(Project pProject, IPasProject pPasProject, Program pProgram) {
    AstController astController = AstControllerFactory.getInstance().getAstController(pProject);
    // The degenerated instance tree is built for the whole AST root, not just for the program, and
    // the program's nodes are picked out of it further down.
    IITNode itRoot = astController.getDegeneratedInstanceTreeProxy().getITFor(astController.getAstRoot(), false, false);
    ITPITreeBuilder builder = new ITPITreeBuilder(itRoot);
    // The builder fills its platform tree only while it is applied, so getPITRoot is valid only
    // after this call.
    itRoot.apply(builder);
    // the platform shows the IEC 1131 tree below the node of its project
    PlatformInstanceTreeNode projectNode = new PlatformInstanceTreeNode(pPasProject);
    projectNode.addChild(builder.getPITRoot());
    Set<IPlatformInstanceTreeNode> nodes = PITUtils.findNodesForPOU(pProgram, pPasProject, projectNode);
    // A null result from findNodesForPOU is printed as no nodes.
    for (IPlatformInstanceTreeNode node : nodes == null ? new HashSet<IPlatformInstanceTreeNode>() : nodes) {
      print((IEC1131InstanceTreeNode) node, 0);
    }
  }

  private static void print(IEC1131InstanceTreeNode pNode, int pDepth) {
    // Each depth level indents by two spaces.
    StringBuilder line = new StringBuilder("  ".repeat(pDepth)).append(pNode.getLabel());
    line.append("   [type ").append(pNode.getTypeName()).append(", link ").append(pNode.getLink()).append(']');
    // Nodes of an array group print no mappings.
    List<String> mappings = pNode instanceof IEC1131ArrayGroupTreeNode ? List.of() : pNode.getMappings();
    if (!mappings.isEmpty())
      line.append(" mapped to ").append(mappings);
    System.out.println(line);
    // A node whose children are null is treated as a leaf.
    List<PlatformInstanceTreeNode> children = pNode.getChildren() == null ? List.of() : pNode.getChildren();
    // the elements of a group are shortened to the first and the last
    for (int i = 0; i < children.size(); i++) {
      // In a group of 10 elements, element 0 prints, then "... 8 more" is printed once at i == 1,
      // then element 9 prints. A group of one or two prints every element and no "more" line.
      if (pNode instanceof IEC1131ArrayGroupTreeNode && i > 0 && i < children.size() - 1) {
        if (i == 1)
          System.out.println("  ".repeat(pDepth + 1) + "... " + (children.size() - 2) + " more");
        continue;
      }
      print((IEC1131InstanceTreeNode) children.get(i), pDepth + 1);
    }
  }

  /**
   * The size job: the adapter is applied to every node of each POU element, with the element on its
   * stack; the anonymous type of an array variable is part of the variable and not visited again, nor
   * that of an external array variable (the global is counted in its list).
   */
  private static void size(Project pProject, IPasProject pPasProject) {
    AstController astController = AstControllerFactory.getInstance().getAstController(pProject);
    List<PElem> hidden = new ArrayList<PElem>();
    List<PElem> protectedPous = new ArrayList<PElem>();
    List<PElem> certified = new ArrayList<PElem>();
    List<PElem> elems = new ArrayList<PElem>();
    // Only elements whose POU is a Program are kept, and the three protection lists are filled
    // from the same loop.
    for (PElem elem : astController.getAstRoot().getElems()) {
      POU pou = ProjectNavigation.getPOUfromNode(pProject, elem);
      if (!(pou instanceof Program))
        continue;
      elems.add(elem);
      Program program = (Program) pou;
      ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
      if (program.isHidden())
        hidden.add(elem);
      // A READ_CERTIFY program goes into both protectedPous and certified.
      if (status == ProtectionStatus.READ || status == ProtectionStatus.READ_CERTIFY)
        protectedPous.add(elem);
      if (status == ProtectionStatus.READ_CERTIFY)
        certified.add(elem);
    }
    // The adapter reads the same stack, so each element is pushed before it is walked and popped
    // after, keeping exactly one element on the stack during a walk.
    Stack<PElem> stack = new Stack<PElem>();
    ITDataSetAnalysisAdapter adapter = new ITDataSetAnalysisAdapter(astController, stack, hidden, protectedPous,
        certified, pPasProject);
    for (PElem elem : elems) {
      stack.push(elem);
      // defaultIn hands every node to the adapter as the walk enters it. The two array overrides
      // replace the walk into those variables, so their child nodes are never entered and only the
      // variable node itself reaches the adapter.
      elem.apply(new DepthFirstAdapter() {
        @Override
        public void defaultIn(Node pNode) {
          pNode.apply(adapter);
        }

        @Override
        public void caseAArrayVariable(AArrayVariable pNode) {
          pNode.apply(adapter);
        }

        @Override
        public void caseAArrayExternalVariable(AArrayExternalVariable pNode) {
          pNode.apply(adapter);
        }
      });
      stack.pop();
    }
    for (POU pou : pProject.getPOUs()) {
      // Elements are matched to a POU by id; POUs with no matching element, which includes every
      // non-Program, print nothing.
      List<PElem> pouElems = elems.stream().filter(elem -> pou.getId().equals(elem.getId())).collect(Collectors.toList());
      if (pouElems.isEmpty())
        continue;
      // Lines of code add the non-null counts of the POU's elements and print null when none has a
      // count. A POU counts as deployed if any of its elements maps to TRUE.
      System.out.println(pou.getName() + ": variables " + sum(adapter.getNumberOfVarsData(), pouElems) + ", instances "
          + sum(adapter.getNumberOfInstanceData(), pouElems) + ", lines of code "
          + pouElems.stream().map(adapter.getLinesOfCodeData()::get).filter(lines -> lines != null)
              .reduce(Integer::sum).orElse(null)
          + ", deployed " + pouElems.stream().anyMatch(elem -> Boolean.TRUE.equals(adapter.getDeployedData().get(elem))));
    }
    // Adds every value of the adapter's global-reference map, across all POUs.
    System.out.println("global variables referenced: " + adapter.getGlobalReferencedTotal().values().stream()
        .mapToLong(Long::longValue).sum());
  }

  /** The sum of the counts whose key lies in one of the elements. */
  private static long sum(Map<TextNode, Long> pCounts, List<PElem> pElems) {
    // An entry counts when its key is one of the elements or lies inside one of them, so counts
    // keyed by inner nodes and by the element node are both included; null keys are skipped.
    return pCounts.entrySet().stream().filter(e -> e.getKey() != null && (pElems.contains(e.getKey())
        || pElems.contains(Utilities.getContainingElem(e.getKey())))).mapToLong(Map.Entry::getValue).sum();
  }

  private static void utils(Project pProject, IPasProject pPasProject, String pPurpose, List<String> pArgs)
      throws Exception {
    switch (pPurpose) {
      case "safety": {
        Map<POU, Object> before = new HashMap<POU, Object>();
        // Safety types are recorded before the update, because the update changes the POUs in
        // place and the print needs the old value beside the new one.
        pProject.getPOUs().forEach(pou -> before.put(pou, pou.getSafetytype()));
        Set<POU> impacted = LogicUtils.updateSafetyTypeForPOU(pou(pProject, pArgs.get(0)));
        impacted.forEach(pou -> System.out.println(pou.getName() + ": " + before.get(pou) + " -> " + pou.getSafetytype()));
        break;
      }
      case "sync": {
        Program program = (Program) pou(pProject, pArgs.get(0));
        System.out.println("name in the AST: " + LogicUtils.getPOUNameAsIsinAST(program).orElse(null)
            + ", name error: " + LogicUtils.hasNameError(ast(program), program));
        System.out.println("program type changed: " + LogicUtils.updateProgramType(program) + " -> " + program.getType());
        // The copy's file names are listed after ensureCorrectName, so a rename of a POU file
        // shows in the output.
        System.out.println("ensureCorrectName: " + LogicUtils.ensureCorrectName(program) + ", POU name now "
            + program.getName() + ", files " + files(pProject));
        break;
      }
      case "deps": {
        POU pou = pou(pProject, pArgs.get(0));
        System.out.println("dependent elements: " + names(pProject, LogicUtils.getDependentPElems(pou)));
        // This overload needs a Program, so deps on any other POU fails with a ClassCastException
        // here, after the first line has been printed.
        System.out.println("dependent POUs: " + sorted(LogicUtils.getDependentPOUs((Program) pou)));
        System.out.println("dependent POUs outside libraries: " + sorted(LogicUtils.getDependentPOUs(pou)));
        System.out.println("for diagnosis: " + sorted(LogicUtils.getDepsForDiag(pProject,
            AstControllerFactory.getInstance().getAstController(pProject), pou, pou.getId())));
        break;
      }
      case "path": {
        Link link = link(pProject, pArgs.get(0));
        System.out.println("link: " + link);
        if (link != null) {
          System.out.println("AST node: " + describe(LogicUtils.getAstNode(pPasProject, link)));
          // The path is validated on the link without its first element, and a null result means
          // the validation failed.
          List<IITNode> itPath = LogicUtils.getPathWithTypeValidation(link.removeHead(), pProject);
          System.out.println("validated path: " + (itPath == null ? null
              : itPath.stream().map(IITNode::getNodeName).collect(Collectors.toList())));
          System.out.println("back to a link: " + (itPath == null ? null : LogicUtils.itPathToLink(pProject, itPath)));
        }
        break;
      }
      case "types": {
        Link link = link(pProject, pArgs.get(0));
        // A path that gives no link is reported in the same way as a link with no AST node.
        Node node = link == null ? null : LogicUtils.getAstNode(pPasProject, link);
        if (node == null) {
          System.out.println("no such variable");
          break;
        }
        System.out.println("type name: " + LogicUtils.getTypeName(LogicUtils.getIType(node)) + ", for the interface: "
            + LogicUtils.getTypeName(pProject, node) + ", safe: "
            + LogicUtils.getIfaceDataType(pProject, node, false).isSafe());
        break;
      }
      case "ddts": {
        POU pou = pou(pProject, pArgs.get(0));
        System.out.println("interface DDTs: " + new TreeSet<String>(LogicUtils.getInterfaceDDTs(pou)));
        System.out.println("POUs using them locally: "
            + new TreeSet<String>(LogicUtils.getDependentPOUsUsingInterfaceDDTsLocally(pou)));
        break;
      }
      case "deployed":
        // Prints one line for each deployed POU info in the IEC 1131 domain.
        LogicUtils.getAllDeployedPOUInfos(pPasProject, Link.Domain.IEC1131).forEach(System.out::println);
        break;
      case "notify": {
        POU pou = pou(pProject, pArgs.get(0));
        // The listener is added before the save is notified, so any link changes it reports are
        // printed.
        PlatformLinkNotifier.getInstance().addListener((project, domain, links) -> System.out.println(
            "changed: " + links));
        LogicUtils.notifyOfSave(pPasProject, pou.getName(), LogicUtils.getPOUNameAsIsinAST(pou).orElse(null),
            pou.getName());
        LogicUtils.notifyLibraryOfUsedElements(pou);
        System.out.println("library elements of the project: " + pProject.getLibraryElementNames());
        break;
      }
      case "watch": {
        // Must come before removeFromVariableWatch, so that the logic can reach VariableWatch
        // through the registry it looks up.
        registerDebugger();
        Set<Program> programs = new LinkedHashSet<Program>();
        for (String name : pArgs)
          programs.add((Program) pou(pProject, name));
        // Adds "<name>.x" for every POU. With POUs Main and Sub and the argument Main, the list is
        // [Main.x, Sub.x] before the call and [Sub.x] after, if the logic passes Main to
        // updateVWList.
        for (POU pou : pProject.getPOUs())
          VariableWatch.WATCHED.add(pou.getName() + ".x");
        System.out.println("watched: " + VariableWatch.WATCHED);
        LogicUtils.removeFromVariableWatch(programs, pPasProject);
        System.out.println("watched: " + VariableWatch.WATCHED);
        break;
      }
      case "params":
        // Prints, for each text, the offsets of its formal parameters.
        LogicUtils.getFormalParameterIndexes((Program) pou(pProject, pArgs.get(0)))
            .forEach((text, indexes) -> System.out.println("offsets " + indexes + " in:\n" + text));
        break;
      case "keyword":
        for (String word : pArgs)
          System.out.println(word + ": keyword " + LogicUtils.is61131syntax(new StandardKeywordProvider(), word)
              + ", elementary data type " + LogicUtils.isElementaryDataType(word));
        break;
      default:
        System.out.println("unknown purpose " + pPurpose);
    }
  }

  /** The debugger's plug-in registers its IDebugInfoFinder with the extension registry. */
  private static void registerDebugger() throws IOException {
    // The same object is used as master and user token and is passed to each addContribution,
    // which the registry requires before it accepts a contribution.
    Object token = new Object();
    IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, token);
    // The logic plug-in's plugin.xml, read from the root of the classpath, is added under the
    // logic plug-in's contributor name.
    try (InputStream logicPlugin = DebugInfoFinderExtenImpl.class.getResourceAsStream("/plugin.xml")) {
      registry.addContribution(logicPlugin, ContributorFactorySimple.createContributor("com.dravera.pas.iec1131.logic"),
          false, "logic", null, token);
    }
    // A one-extension plug-in for the logic's extension point that names VariableWatch as its
    // class, so the registry creates VariableWatch by name when the extension is asked for.
    String debugger = "<plugin><extension point=\"" + DebugInfoFinderExtenImpl.EXTENSION_POINT_ID
        + "\"><debugInfoFinder class=\"" + VariableWatch.class.getName() + "\"/></extension></plugin>";
    registry.addContribution(new ByteArrayInputStream(debugger.getBytes(StandardCharsets.UTF_8)),
        ContributorFactorySimple.createContributor("com.dravera.pas.debugger"), false, "debugger", null, token);
    try {
      // Eclipse refuses a second default registry provider with a CoreException, so a second call
      // to registerDebugger in the same JVM ends in the IllegalStateException.
      RegistryFactory.setDefaultRegistryProvider(() -> registry);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static void delete(Project pProject, List<String> pPrograms) {
    Set<PBaseObject> selection = new LinkedHashSet<PBaseObject>();
    for (String name : pPrograms)
      selection.add(pou(pProject, name));
    DeleteValidationHelper helper = DeleteValidationHelper.getInstance();
    // The hidden POUs found here are then handed back to the helper as the dependents of the
    // deleted selection.
    Set<POU> hidden = helper.getProtectionDependentPOUs(selection);
    System.out.println("hidden POUs the selection depends on: " + sorted(hidden));
    helper.addDepPousOfDeletedPOU(new ArrayList<POU>(hidden));
    System.out.println("dependent POUs to delete with it: " + sorted(helper.getDepPousOfDeletedPOU()));
    // The helper is a shared instance; its cleanup runs only after the dependents have been read
    // and printed.
    helper.cleanAllObjects();
  }

  private static void presave(Project pProject, List<String> pPous) throws InterruptedException {
    List<IEditorPart> parts = new ArrayList<IEditorPart>();
    List<Thread> reconcilers = new ArrayList<Thread>();
    for (String name : pPous) {
      POUEditorInput input = new POUEditorInput(pou(pProject, name));
      // The proxy answers getEditorInput with the POU's input and returns null for every other
      // method of IEditorPart.
      parts.add((IEditorPart) Proxy.newProxyInstance(LogicExample.class.getClassLoader(),
          new Class<?>[] { IEditorPart.class }, (proxy, method, args) -> "getEditorInput".equals(method.getName())
              ? input : null));
      // the editor's reconciler is still busy with the last change
      input.reconcileStarted();
      // Each reconciler finishes its input after about 300 ms, and it still calls
      // reconcileFinished when interrupted, after restoring the interrupt flag.
      Thread reconciler = new Thread(() -> {
        try {
          Thread.sleep(300);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        input.reconcileFinished();
      });
      reconcilers.add(reconciler);
      reconciler.start();
    }
    long start = System.nanoTime();
    new PreValidationSave().validateSave(parts);
    // The elapsed nanoseconds are divided down to milliseconds; 300400000 ns prints as 300 ms.
    System.out.println("validateSave returned after " + (System.nanoTime() - start) / 1000000
        + " ms, when the pending reconciles had ended");
    System.out.println("(okToContinueSave asks with a dialog of the running workbench and is not run here)");
    // Joining keeps main from returning before every reconcileFinished has run.
    for (Thread reconciler : reconcilers)
      reconciler.join();
  }

  /** Copies the project folder, so that what the jobs save does not change the input. */
  private static Path copy(Path pFolder) throws IOException {
    // The copy is named after the last part of the normalized absolute path, so an argument of "."
    // copies the working folder under its own name inside a new temporary directory.
    Path copy = Files.createTempDirectory("logic-example").resolve(pFolder.toAbsolutePath().normalize().getFileName());
    try (Stream<Path> files = Files.walk(pFolder)) {
      // Files.walk yields the folder itself first, with an empty relative path, so the copy's root
      // is created first and each directory is created before its files; the relative path goes
      // through toString so it resolves against the temporary directory's file system.
      for (Path file : (Iterable<Path>) files::iterator)
        Files.copy(file, copy.resolve(pFolder.relativize(file).toString()));
    }
    return copy;
  }

  /**
   * The link of a dotted instance path as the instance tree names it (Main.values.3, VAR_GLOBAL.gLamp),
   * null if it leads to no instance.
   */
  private static Link link(Project pProject, String pPath) {
    // The prefix is checked without case and then cut off, so "VAR_GLOBAL.gLamp" is looked up as
    // "gLamp" with global set to true.
    boolean global = pPath.toUpperCase().startsWith("VAR_GLOBAL.");
    Link link = LogicUtils.getLink(pProject, global ? pPath.substring("VAR_GLOBAL.".length()) : pPath, global);
    // A link with fewer than two elements is returned as null, just like a path that gives no
    // link.
    return link == null || link.getElements().length < 2 ? null : link;
  }

  private static POU pou(Project pProject, String pName) {
    POU pou = ProjectNavigation.getPOUByName(pProject, pName);
    // An unknown name stops the job with an IllegalArgumentException that names the POU and the
    // project.
    if (pou == null)
      throw new IllegalArgumentException("no POU " + pName + " in " + pProject.getName());
    return pou;
  }

  private static PElem ast(POU pPou) {
    // The POU's AST element is looked up by id in its own project's AST controller.
    return AstControllerFactory.getInstance().getAstController(pPou.getProject()).getElemById(pPou.getId());
  }

  private static String describe(Node pNode) {
    // Shows the node's simple class name and its trimmed text, or null when there is no node.
    return pNode == null ? null : pNode.getClass().getSimpleName() + " '" + pNode.toString().trim() + "'";
  }

  private static Set<String> names(Project pProject, Collection<PElem> pElems) {
    // Elements without a POU show as "?", and the sorted set merges repeated names.
    return pElems.stream().map(elem -> ProjectNavigation.getPOUfromNode(pProject, elem))
        .map(pou -> pou == null ? "?" : pou.getName()).collect(Collectors.toCollection(TreeSet::new));
  }

  private static Set<String> sorted(Collection<?> pObjects) {
    // Compares by string form, so objects with the same text are printed once, in sorted order.
    return pObjects.stream().map(String::valueOf).collect(Collectors.toCollection(TreeSet::new));
  }

  private static Set<String> files(Project pProject) throws IOException {
    // Only the top level of the project folder is listed.
    try (Stream<Path> files = Files.list(pProject.getFolder())) {
      return files.map(file -> file.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
    }
  }
}
