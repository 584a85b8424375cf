/*
 * Wraps an instance-tree node as a platform tree node and derives its label, image, name and type
 * by applying visitors to the inner node's AST node. Type lookups need an AST controller, taken
 * from the AST node or, when that is null, from the active project. getLink joins the parent's
 * link to this node's instance part. Declaration lookups walk up the tree with applyUp and, for
 * stale AST nodes, fetch a fresh node through the owning project's POU; getIPasProject and
 * getAdapter build on that lookup.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITImageGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITLabelDisplayer;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITContainingVarFinder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPasProjectViaAncestorFinder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.List;
import java.util.Optional;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.graphics.Image;

public class IEC1131InstanceTreeNode extends PlatformInstanceTreeNode implements IAdaptable
{

	public IEC1131InstanceTreeNode(Object innerNode)
	{
		super(innerNode);
	}

	public String getLabel()
	{
		ITLabelDisplayer labelDisplayer = new ITLabelDisplayer(this);

		((IITNode) _innerNode).getASTNode().apply(labelDisplayer);

		return labelDisplayer.geLabel();
	}

	public Image getImage()
	{
		ITImageGetter imageGetter = new ITImageGetter(this);

		((IITNode) _innerNode).getASTNode().apply(imageGetter);

		return imageGetter.getImage();
	}

	@Override
	public String getName()
	{
		// A name stored on the inner node takes precedence; only when it is null is the name
		// computed by visiting the AST node.
		String name = ((IITNode) _innerNode).getNodeName();
		if (name == null)
		{
			ITNameDisplayer nameDisplayer = new ITNameDisplayer();

			((IITNode) _innerNode).getASTNode().apply(nameDisplayer);

			return nameDisplayer.getName();
		}

		return name;
	}

	public String getTypeName()
	{
		IType type = getType();

		if (type != null)
		{
			IAstController astController = getAstControllerFor();

			// A user-defined variable whose type is an array reports the type's own name instead
			// of the printable form built below.
			if (((IITNode) _innerNode).getASTNode() instanceof AUserDefinedVariable && type instanceof AArrayType)
				return type.getTypeName();

			// Array element nodes report the element type: the resolved non-elementary type if the
			// resolver finds one, otherwise the name read from the user-type array specification.
			if (_innerNode instanceof ITArrayNode && type instanceof AArrayType)
			{
				UserDefinedResolver udr = new UserDefinedResolver(astController);
				type.recogniseType(udr);
				if (udr.getNonElementaryType() != null)
				{
					return udr.getNonElementaryType().getTypeName();
				}
				else
				{
					// This branch relies on the array specification being an
					// AUsertypeArraySpecification, as the cast requires.
					return ((AUsertypeArraySpecification) ((PArrayType) type).getArraySpecInit().getSpecification()).getType().getName().getText();
				}
			}
			else
			{
				// All other typed nodes get the printable name that the visitor builds with the
				// same AST controller.
				PrintableTypeNameGetter ptng = new PrintableTypeNameGetter(astController);
				type.recogniseType(ptng);
				return ptng.getPrintableTypeName();
			}
		}

		// No type found by ITNodeTypeGetter gives a null type name.
		return null;
	}

	public IType getType()
	{
		IAstController astController = getAstControllerFor();
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);

		((IITNode) _innerNode).getASTNode().apply(typeGetter);

		if (typeGetter.getIType() != null)
		{
			return typeGetter.getIType();
		}

		return null;
	}

	/**
	 * Uses the controller attached to the node's AST node, falling back to the active project's
	 * controller when the AST node has none.
	 */
	private IAstController getAstControllerFor()
	{
		IAstController astController = ((ITNode) getNode()).getASTNode().getAstControllerFor();

		if (astController == null)
		{
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			astController = AstControllerFactory.getInstance().getAstController(project);
		}

		return astController;
	}

	@Override
	public Link getLink()
	{
		// A cached link is returned as is; a node without a parent never builds one and returns
		// null.
		if (_link == null)
		{
			LinkBuilder builder = new LinkBuilder();

			if (_parent != null)
			{
				Link parentLink = _parent.getLink();

				// Normal case: the parent's link followed by this node's instance part.
				if (parentLink != null)
				{
					Link link = LogicUtils.buildInstanceTypePartOfLink((IITNode) getNode());

					builder.add(parentLink);
					builder.add(link);
				}
				else
				{
					// Array group nodes have no link of their own, so the grandparent's link is
					// used and the group adds nothing to the path.
					if ( _parent instanceof IEC1131ArrayGroupTreeNode)
					{
						parentLink = _parent.getParent().getLink();
						Link link = LogicUtils.buildInstanceTypePartOfLink((IITNode) getNode());

						builder.add(parentLink);
						builder.add(link);
					}
					else
					{
						// Otherwise this node starts the path: the link begins with the IEC1131
						// domain, and an aspect node adds no instance part after it.
						Node astNode = ((IITNode) getNode()).getASTNode();

						builder.addDomain(Link.Domain.IEC1131);

						if (!(astNode instanceof AAspect))
						{
							builder.add(LogicUtils.buildInstanceTypePartOfLink((IITNode) getNode()));
						}
					}
				}

				// Leaf nodes (null children) return a freshly built link on every call; only nodes
				// with children cache it in _link.
				if (getChildren() == null)
				{
					return builder.toLink();
				}

				_link = builder.toLink();
			}
		}
		return _link;
	}

	public List<String> getMappings()
	{
		return PITUtils.getMappingsFor(this);
	}

	@Override
	public String toString()
	{
		return getLabel();
	}

	/**
	 * Iterate up the tree to the root node, and find on the way the AST node
	 * for the variable, whose type is declared.
	 * @param 	skipLibraryDecl
	 * 			if true, we don't want declarations from libraries
	 * @return
	 * 			the TextNode of the variable, or the node's own AST node if none is found
	 */
	public TextNode getAstVariabldeDeclNodeFor(boolean skipLibraryDecl)
	{
		PITContainingVarFinder varFinder = new PITContainingVarFinder(this, skipLibraryDecl);

		// applyUp sends the finder up through the ancestors, so the declaration found may belong
		// to an enclosing variable.
		applyUp(varFinder);

		TextNode astNode = varFinder.getVar();

		if (astNode == null)
		{
			astNode = (TextNode) ((ITNode) getNode()).getASTNode();
		}

		// A stale AST node is replaced by finding the project from the ancestors, the POU with the
		// stale node's id, and a fresh node under that POU's controller relative to the tree root;
		// if the project or POU is not found the stale node is returned.
		if (Utilities.isNodeStale(astNode))
		{
			PITPasProjectViaAncestorFinder projectFinder = new PITPasProjectViaAncestorFinder();
			this.applyUp(projectFinder);

			Optional<IPasProject> optionalProject = projectFinder.getPasProjectOpt();
			if (optionalProject.isPresent())
			{
				POU pou = ProjectNavigation.getPOUByID(optionalProject.get().getModel(), astNode.getId());

				if (pou != null)
				{
					AstController astCtrlr = AstControllerFactory.getInstance().getAstController(pou.getProject());

					astNode = InstanceTreeUtils.getNewAstNodeForStaleIT(astNode, astCtrlr, InstanceTreeUtils.getRootFor(this));
				}
			}
		}
		return astNode;
	}

	public boolean isNodeStale()
	{
		// Same lookup as getAstVariabldeDeclNodeFor(true), but it only reports staleness and does
		// not replace the node.
		PITContainingVarFinder varFinder = new PITContainingVarFinder(this, true);

		applyUp(varFinder);

		TextNode astNode = varFinder.getVar();

		if (astNode == null)
		{
			astNode = (TextNode) ((ITNode) getNode()).getASTNode();
		}
		if (Utilities.isNodeStale(astNode))
		{
			return true;
		}
		return false;
	}

	public Optional<IPasProject> getIPasProject()
	{
		// Library declarations are skipped so the project comes from the user's own declaration.
		TextNode astNode = getAstVariabldeDeclNodeFor(true);
		if (astNode != null)
		{
			return Utilities.getIPasProjectForTextNode(astNode);
		}
		return Optional.empty();
	}

	@Override
	public Object getAdapter(Class adapter)
	{
		// Only IPasProject is supported; every other adapter class, or a missing project, gives
		// null.
		if (adapter == IPasProject.class)
		{
			Optional<IPasProject> proj = getIPasProject();
			if (proj.isPresent())
			{
				return getIPasProject().get();
			}
		}

		return null;
	}

}
