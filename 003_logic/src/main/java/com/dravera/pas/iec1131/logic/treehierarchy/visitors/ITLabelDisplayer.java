/*
 * Builds the display text for one instance-tree node by acting as a visitor over the syntax node
 * behind it. The caller passes the tree node to the constructor, applies the displayer to a syntax
 * node, and then reads the text with geLabel. The visited node's class only selects which case
 * method runs; nearly every case takes the name and type name from the stored tree node, not from
 * the syntax node. Variables, external variables, simple types and most declared types share the
 * format "name : type", and the type part is dropped when the tree node has no type name. POUs
 * show only their type name, arrays show their indices, non-safe edge variables add a suffix, and
 * user-defined variables whose type is a POU held only in a library show just the name. Cases
 * append to one shared builder and none empties it first, so each displayer suits one node and one
 * visit.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

/**
 * Extends the parser's analysis adapter, so only the case methods overridden here add text; any
 * syntax node class without an override falls back to the adapter's own handling and this class
 * appends nothing for it.
 */
public class ITLabelDisplayer extends AnalysisAdapter {

    //Constants
    private static final String RSB = "]";
    /**
     * Separates array indices with no space, so two indices read as "[2,5]".
     */
    private static final String COMMA = ",";
    /**
     * Separates an edge suffix from the text before it, as in "clk : BOOL F_EDGE".
     */
    private static final String SPACE = " ";
    /**
     * LSB and RSB wrap the index list that caseAArrayType builds for an array element node.
     */
    private static final String LSB = "[";
    /**
     * Padded with spaces on both sides so a name and its type read "x : INT" instead of "x:INT".
     */
    private static final String COLON = " : ";

    //Data members
    private StringBuilder _label = new StringBuilder();
    /**
     * Source of the name, type name, type and underlying instance node for nearly every case; set
     * once in the constructor and never replaced.
     */
    private IEC1131InstanceTreeNode _pitNode;

    /**
     * Constructor.
     * @param pitNode IT Node for which label is to be displayed.
     */
    public ITLabelDisplayer(IEC1131InstanceTreeNode pitNode) {
        // Only the tree node is stored; the label builder already starts empty from its field
        // initializer, so a fresh displayer can be applied at once.
        this._pitNode = pitNode;
    }

    /**
     * Resets the data members
     */
    public void reset() {
        // After this the builder is null, so neither geLabel nor any appending case may be called
        // again on this instance; a new displayer is needed for the next label.
        _label = null;
    }

    /**
     * Returns the label built so far for the current IT Node.
     */
    public String geLabel() {
        // Returns the builder's current text without clearing it, so repeated calls give the same
        // string; the builder must still exist, which excludes calls after reset or after a
        // global-variables visit.
        return _label.toString();
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
        // Function block POUs share the POU format with programs: the type name alone, with no
        // instance name or colon.
        setLabelForPOU(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        // A function element always gets the colon and type name; unlike getLabelForVariable there
        // is no null check, so a missing type name is written as the text "null", as StringBuilder
        // does for null strings.
        _label.append(_pitNode.getName());
        _label.append(COLON);
        _label.append(_pitNode.getTypeName());
    }

    @Override
    public void caseAAspect(AAspect node) {
        // The text is a fixed resource message for the POU folder; neither the tree node nor the
        // syntax node contributes anything.
        _label.append(ResourceMessages.POUS_FOLDER);
    }

    @Override
    public void caseAGlobalVariables(AGlobalVariables node) {
        // Drops the builder instead of appending, so after visiting a global-variables node this
        // instance must not append or be read.
        _label = null;
    }

    @Override
    public void caseAProgramPou(AProgramPou node) {
        setLabelForPOU(node);
    }

    /**
     * Shared helper for most cases. It writes the tree node's name, then " : " and the type name
     * only when the type name is non-null. Example: name "speed", type "INT" gives "speed : INT";
     * with a null type name the result is just "speed". The text comes from the tree node alone.
     */
    private void getLabelForVariable(TextNode node) {
        _label.append(_pitNode.getName());
        if (_pitNode.getTypeName() != null) {
            _label.append(COLON);
            _label.append(_pitNode.getTypeName());
        }
    }

    /**
     * POU format: only the tree node's type name is appended; a null type name would be written as
     * "null" by StringBuilder.
     */
    private void setLabelForPOU(TextNode node) {
        _label.append(_pitNode.getTypeName());

    }

    @Override
    public void caseABoolVariable(ABoolVariable node) {
        // Plain-typed variable cases delegate to getLabelForVariable, so each yields "name : type"
        // or just "name".
        getLabelForVariable(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node) {
        getLabelForVariable(node);
        // The suffix follows the whole name-and-type text, so "clk" of type "BOOL" gives "clk :
        // BOOL F_EDGE", and with no type name "clk F_EDGE".
        _label.append(SPACE).append("F_EDGE");
    }


    @Override
    public void caseAREdgeVariable(AREdgeVariable node) {
        getLabelForVariable(node);
        // Same layout as the falling-edge case with the rising-edge suffix, e.g. "start : BOOL
        // R_EDGE".
        _label.append(SPACE).append("R_EDGE");
    }


    @Override
    public void caseALintVariable(ALintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseATimeVariable(ATimeVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseATodVariable(ATodVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAUintVariable(AUintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseADateVariable(ADateVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseADintVariable(ADintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASintVariable(ASintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        // A variable whose user type is a POU found only in a library is shown by name alone, e.g.
        // "inst"; otherwise it gets the usual "inst : MyType" form.
        if (isNameMangledPou(_pitNode)) {
            _label.append(_pitNode.getName());
        } else {
            getLabelForVariable(node);
        }
    }

    /**
     * Decides the name-only form for user-defined variables. The checks run in order and any
     * failing one returns false: the tree node must wrap an instance node, that node must carry a
     * syntax node, the syntax node must be a user-defined variable with a named user type and an
     * AST controller, an enclosing project must be found, and the project's library adapter must
     * report the type as a library POU not held by the project.
     */
    private boolean isNameMangledPou(IEC1131InstanceTreeNode pitNode) {
        if (pitNode.getNode() != null) {
            // Assumes any non-null wrapped node is an ITNode; any other class would make this cast
            // throw ClassCastException.
            ITNode itNode = (ITNode) pitNode.getNode();
            // The null check is on the AST node returned by the ITNode.
            if (itNode.getASTNode() != null) {
                // Likewise assumes the syntax node is a TextNode; the instanceof test only follows
                // the cast.
                TextNode astNode = (TextNode) itNode.getASTNode();
                // The conditions short-circuit left to right, so getUserType and getName are
                // called only after the earlier parts have proven non-null.
                if (astNode instanceof AUserDefinedVariable
                        && ((AUserDefinedVariable) astNode).getUserType() != null
                        && ((AUserDefinedVariable) astNode).getUserType().getName() != null
                        && astNode.getAstControllerFor() != null) {
                    // The checks above guarantee a non-null user type and name here, so getText
                    // can be read directly; this text is the key for the library lookups.
                    final String typeName = ((AUserDefinedVariable) astNode).getUserType().getName().getText();
                    // The finder is applied upward from the tree node through its ancestors and
                    // keeps whatever project it finds; it is created per call, so no search state
                    // carries over between nodes.
                    final PITPasProjectViaInnerNodeModelAncestorFinder projectFinder = new PITPasProjectViaInnerNodeModelAncestorFinder();
                    pitNode.applyUp(projectFinder);
                    // An empty Optional means no ancestor yielded a project, and the method then
                    // ends with false.
                    final Optional<IPasProject> project = projectFinder.getPasProjectOpt();
                    if (project.isPresent()) {
                        // The adapter is looked up per Eclipse project from the default factory
                        // and may be null, which the next test handles.
                        final LibraryManagerAdapter adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(project.get().getEclipseProject());
                        // All three must hold: an adapter exists, the project itself has no POU
                        // with this type name, and the libraries do. Example: a type "MyFB" found
                        // only in a library makes this true, so the caller writes "inst" instead
                        // of "inst : MyFB".
                        if (adapter != null
                                && !adapter.hasPou(typeName)
                                && adapter.isPOUInLib(typeName)) {
                            return true;
                        }
                    }
                }
            }
        }
        // Any failed check ends here, leaving the caller on the normal "name : type" label.
        return false;
    }

    @Override
    public void caseALrealVariable(ALrealVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node) {
        getLabelForVariable(node);
    }

    /**
     * External variables use exactly the same format as ordinary variables; this helper only
     * narrows the accepted node type to PExternalVariable before delegating.
     */
    private void getLabelForExternalVariable(PExternalVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node) {
        // External-variable cases, including user-defined ones, all pass through
        // getLabelForExternalVariable; none of them applies the library-POU test used for ordinary
        // user-defined variables.
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseAUserType(AUserType node) {
        // A user type node is labelled like a variable, from the tree node's name and type name.
        getLabelForVariable(node);
    }

    @Override
    public void caseAArrayType(AArrayType node) {
        // Only tree nodes that wrap an ITArrayNode get the index form; any other wrapped node, or
        // none, falls back to "name : type".
        if (_pitNode.getNode() instanceof ITArrayNode) {
            ITArrayNode itArrayNode = (ITArrayNode) _pitNode.getNode();
            _label.append(LSB);
            // One-based position counter used to decide whether a comma follows the current index.
            int countIndex = 1;
            // Each element is unboxed to int, so the index list must hold non-null Integer
            // values. An empty list gives "[]" followed by the separator.
            for (int index : itArrayNode.getArrayIndex()) {
                _label.append(index);
                // A comma is written only while more indices follow, so there is no trailing
                // separator. Trace for indices [0,3,7], size 3: after 0 the count 1 is below 3, so
                // a comma; after 3 the count 2 is below 3, so a comma; after 7 the count 3 is not
                // below 3, so none, giving "[0,3,7]".
                if (countIndex < itArrayNode.getArrayIndex().size()) {
                    _label.append(COMMA);
                }
                countIndex++;
            }
            _label.append(RSB);
            // The colon is always written after the brackets, even when no type text follows.
            _label.append(COLON);
            // The test is on the type object, not on the type name, so a non-null type with a null
            // name would be written as "null". Example result: "[1,2] : INT".
            if (_pitNode.getType() != null) {
                _label.append(_pitNode.getTypeName());
            }
        } else {
            // Non-array tree nodes reached through an array type use the plain name-and-type form.
            getLabelForVariable(node);
        }
    }

    @Override
    public void caseAStructureType(AStructureType node) {
        // The only case that reads text from the syntax node: the structure's type name alone,
        // without the tree node's name or a colon.
        _label.append(node.getTypeName());
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        // Simple structure members, subranges, enumerations and both string types are labelled
        // like variables from the tree node.
        getLabelForVariable(node);
    }

    @Override
    public void caseASubrangeType(ASubrangeType node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAEnumeratedType(AEnumeratedType node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAStringType(AStringType node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node) {
        // Safe-typed variables use the same helper as their non-safe counterparts, giving "name :
        // type".
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
        // Safe external variables likewise route through getLabelForExternalVariable and so share
        // the ordinary variable format.
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
        // Unlike the non-safe falling-edge case, no "F_EDGE" suffix is added here; the label is
        // only "name : type".
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
        // Unlike the non-safe rising-edge case, no "R_EDGE" suffix is added; the label is only
        // "name : type".
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node) {
        getLabelForVariable(node);
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
        // The last safe external case, kept apart from the others in order but handled
        // identically.
        getLabelForExternalVariable(node);
    }

    @Override
    public void caseABoolSimpleType(ABoolSimpleType node) {
        // Simple-type nodes go through processSimpleType, which narrows the argument to
        // PSimpleType and yields the variable format.
        processSimpleType(node);
    }

    private void processSimpleType(PSimpleType node) {
        // Delegates to the variable helper, so a simple type shows "name : type" from the tree
        // node, or just the name when no type name is set.
        getLabelForVariable(node);
    }

    @Override
    public void caseAIntSimpleType(AIntSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseAByteSimpleType(AByteSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASintSimpleType(ASintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseADateSimpleType(ADateSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseARealSimpleType(ARealSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseATimeSimpleType(ATimeSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
        // Safe simple types follow the same path as the plain ones, so each result matches the
        // variable format.
        processSimpleType(node);
    }

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
        processSimpleType(node);
    }

    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
        // Like every simple-type case, the text comes from the tree node, not from the visited
        // syntax node.
        processSimpleType(node);
    }
}
