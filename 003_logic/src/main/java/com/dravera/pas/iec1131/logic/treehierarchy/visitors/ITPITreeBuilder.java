/*
 * Builds a tree of IEC1131InstanceTreeNode objects while visiting an instance tree, using
 * _parentStack: inInstTreeNode adds a node under the top and pushes it, outInstTreeNode pops it.
 * Entering an array variable saves the enclosing element position and pushes the array's total
 * size; leaving it restores both. Array elements are attached through attachElementToGroup, which
 * splits arrays with more than NUM_PER_GRP children into group nodes and attaches at most
 * MAX_ARRAY_ELEM_DISPLAYED elements. Global variables under an aspect root get no node. getPITRoot
 * gives the result after the visit.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.math.BigInteger;
import java.util.ArrayDeque;

public class ITPITreeBuilder extends ITVisitor
{
	/**
	 * 1-based position of the next element in the array being visited; set to 1 when an array is
	 * entered and given back to the enclosing array's position when it is left.
	 */
	int _arrayPosition = 1;
	/**
	 * Enclosing arrays' positions, restored into _arrayPosition when an array variable is left.
	 */
	private ArrayDeque<Integer> _arrayPositionStack = new ArrayDeque<Integer>();
	/**
	 * Top is the node that receives the next child; it may be an array group node rather than an
	 * element's owner.
	 */
	private ArrayDeque<IEC1131InstanceTreeNode> _parentStack = new ArrayDeque<IEC1131InstanceTreeNode>();
	/**
	 * Total element count of each array being visited; the top belongs to the innermost one.
	 */
	private ArrayDeque<Integer> _arraySizeStack = new ArrayDeque<Integer>();
	private IITNode _rootNode = null;
	private static final int NUM_PER_GRP = 100;

	public ITPITreeBuilder(IITNode root)
	{
		_rootNode = root;
		IEC1131InstanceTreeNode node = new IEC1131InstanceTreeNode(root);
		// The root node is pushed once and never popped by outInstTreeNode, so it is what
		// getPITRoot returns after a full visit.
		_parentStack.push(node);
	}

	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		// Global variables below an aspect root get no tree node, nor does the root, whose node the
		// constructor made.
		if (instNode_p != _rootNode && !isGlobalVarNode(instNode_p))
		{
			IEC1131InstanceTreeNode currentPitNode = new IEC1131InstanceTreeNode(instNode_p);
			Node astNode = instNode_p.getASTNode();
			IType type = getType(astNode);
			// Array-ness comes either from a variable's declared type or from the AST node itself
			// being an array type.
			if (type instanceof AArrayType || astNode instanceof AArrayType)
			{
				// An element that is itself an array is attached as an element and starts no new
				// position or size context; outInstTreeNode skips the matching pops for
				// ITArrayNode.
				if (instNode_p instanceof ITArrayNode)
				{
					attachElementToGroup((AArrayType) instNode_p.getASTNode(), currentPitNode, instNode_p);
				}
				else
				{
					_parentStack.peek().addChild(currentPitNode);
					_parentStack.push(currentPitNode);
					_arrayPositionStack.push(_arrayPosition);
					_arrayPosition = 1;
					if (type != null)
					{
						// For a variable the size comes from its type's node, otherwise from the
						// array AST node directly.
						_arraySizeStack.push(getArrayTotalSize((AArrayType) type.getNode()));
					}
					else
					{
						_arraySizeStack.push(getArrayTotalSize((AArrayType) astNode));
					}
				}
			}
			else
			{
				if (instNode_p instanceof ITArrayNode)
				{
					attachElementToGroup((AArrayType) instNode_p.getASTNode(), currentPitNode, instNode_p);
				}
				else
				{
					_parentStack.peek().addChild(currentPitNode);
					_parentStack.push(currentPitNode);
				}
			}
		}
		super.inInstTreeNode(instNode_p);
	}

	@Override
	public void caseInstTreeNode(IITNode instNode_p)
	{
		// The base traversal is not run for global variable nodes under an aspect root.
		if (!isGlobalVarNode(instNode_p))
		{
			super.caseInstTreeNode(instNode_p);
		}
	}

	@Override
	public void outInstTreeNode(IITNode instNode_p)
	{
		if (instNode_p != _rootNode && !isGlobalVarNode(instNode_p))
		{
			_parentStack.pop();
		}
		Node astNode = instNode_p.getASTNode();
		IType type = getType(astNode);
		// When grouping, the last group is still on top here, so the first pop above removed the
		// group and this one removes the array node itself.
		if ((type instanceof AArrayType || astNode instanceof AArrayType) && !(instNode_p instanceof ITArrayNode))
		{
			if (isGroupRequired(instNode_p))
			{
				_parentStack.pop();
			}
			_arrayPosition = _arrayPositionStack.pop();
			_arraySizeStack.pop();
		}

		super.outInstTreeNode(instNode_p);
	}

	/**
	 * Only variables carry a declared type; any other AST node gives null.
	 */
	private IType getType(Node astNode)
	{
		IType type = null;
		if (astNode instanceof PVariable)
		{
			PVariable variable = (PVariable) astNode;
			type = variable.getType();
		}
		return type;
	}

	private void attachElementToGroup(AArrayType arrayType, IEC1131InstanceTreeNode currentPitNode, IITNode instNode_p)
	{
		// Elements beyond the cap are pushed but never added as children, which hides them while
		// keeping the pop in outInstTreeNode balanced.
		if (_arrayPosition <= PITUtils.MAX_ARRAY_ELEM_DISPLAYED)
		{
			int arraySize = _arraySizeStack.peek();
			String typeName = getTypeNameForArray(arrayType);
			// At the cap element a final group is created covering the undisplayed rest, indices
			// position..size-1; for 12000 elements that is 10000..11999. If the array ends exactly
			// here, the element is pushed twice instead, and the array's out pops the extra copy.
			if (_arrayPosition == PITUtils.MAX_ARRAY_ELEM_DISPLAYED)
			{
				_parentStack.peek().addChild(currentPitNode);
				if (_parentStack.peek() instanceof IEC1131ArrayGroupTreeNode)
				{
					_parentStack.pop();
				}
				if (arraySize != _arrayPosition)
				{
					IEC1131ArrayGroupTreeNode groupNode = new IEC1131ArrayGroupTreeNode(currentPitNode, typeName, _arrayPosition, arraySize - 1);
					_parentStack.peek().addChild(groupNode);
					_parentStack.push(currentPitNode);
					_parentStack.push(groupNode);
				}
				else
				{
					_parentStack.push(currentPitNode);
					_parentStack.push(currentPitNode);
				}
			}
			else
			{
				// A new group starts at positions 1, 101, 201, and so on, but only when the owning
				// array node has more than NUM_PER_GRP children.
				if (_arrayPosition % NUM_PER_GRP == 1 && isGroupRequired(instNode_p.getParents().iterator().next()))
				{
					if (_parentStack.peek() instanceof IEC1131ArrayGroupTreeNode)
					{
						_parentStack.pop();
					}
					// Group bounds are 0-based: for 250 elements, positions 1, 101 and 201 give
					// groups 0..99, 100..199 and, since 201+100 > 250, 200..249.
					int upper = _arrayPosition + NUM_PER_GRP - 2;

					if (_arrayPosition + NUM_PER_GRP > arraySize)
					{
						upper = arraySize - 1;
					}
					IEC1131ArrayGroupTreeNode groupNode = new IEC1131ArrayGroupTreeNode(currentPitNode, typeName, _arrayPosition - 1, upper);
					_parentStack.peek().addChild(groupNode);
					_parentStack.push(groupNode);
				}
				_parentStack.peek().addChild(currentPitNode);
				_parentStack.push(currentPitNode);
			}
		}
		else
		{
			_parentStack.push(currentPitNode);
		}
		_arrayPosition++;
	}

	private String getTypeNameForArray(AArrayType arrayType)
	{
		if (arrayType.getType() != null)
		{
			return arrayType.getType().getTypeName();
		}
		else
		{
			return ((AUsertypeArraySpecification) arrayType.getArraySpecInit().getSpecification()).getType().getName().getText();
		}
	}

	/**
	 * Grouping applies only above NUM_PER_GRP children; a node with null children never needs it.
	 */
	private boolean isGroupRequired(IITNode itNode)
	{
		if (itNode.getChildren() != null)
		{
			if (itNode.getChildren().size() > NUM_PER_GRP)
			{
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The total is the product of (upper - lower + 1) over the subranges; ARRAY[1..10, 0..4] gives
	 * 10 * 5 = 50. intValue keeps only the low 32 bits of the product.
	 */
	private int getArrayTotalSize(AArrayType arrayType)
	{
		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(arrayType.getAstControllerFor());
		arrayType.apply(visitor);
		BigInteger arraySize = null;

		for (int index = 0; index < visitor.getSubRanges().size(); index++)
		{
			if (index == 0)
			{
				arraySize = visitor.getSubRanges().get(index).getUpper().subtract(visitor.getSubRanges().get(index).getLower());
				arraySize = arraySize.add(BigInteger.ONE);
			}
			else
			{
				BigInteger multiDimensionPart = visitor.getSubRanges().get(index).getUpper().subtract(visitor.getSubRanges().get(index).getLower());
				multiDimensionPart = multiDimensionPart.add(BigInteger.ONE);
				arraySize = arraySize.multiply(multiDimensionPart);
			}

		}
		return arraySize.intValue();
	}

	private boolean isGlobalVarNode(IITNode instNode_p)
	{
		// True only for a variable declared directly in a global variable block while the visit's
		// root is an aspect.
		if (_rootNode.getASTNode() instanceof AAspect && instNode_p.getASTNode() instanceof PVariable
				&& instNode_p.getASTNode().parent() instanceof AGlobalVariables)
		{
			return true;
		}
		return false;
	}

	public IEC1131InstanceTreeNode getPITRoot()
	{
		return _parentStack.peek();
	}
}
