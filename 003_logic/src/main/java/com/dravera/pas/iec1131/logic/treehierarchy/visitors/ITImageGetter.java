package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.util.EnumMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Visitor that picks the icon of one instance tree node from its AST node: the folder, a
 * program, a function block (type or instance), a function, a structure, an array or a plain
 * variable. Icons are 16x16 squares in the colour of their kind, made once per display.
 */
public class ITImageGetter extends AnalysisAdapter
{
	/** The kinds of nodes, each with the fill colour of its icon. */
	private enum Kind
	{
		FOLDER(230, 190, 80), PROGRAM(60, 120, 200), FUNCTION_BLOCK(60, 170, 90), FUNCTION(150, 90, 190),
		STRUCTURE(220, 120, 50), ARRAY(200, 70, 90), VARIABLE(120, 120, 120);

		private final RGB _fill;

		private Kind(int red, int green, int blue)
		{
			_fill = new RGB(red, green, blue);
		}
	}

	private static final int SIZE = 16;
	private static final Map<Kind, Image> _images = new EnumMap<Kind, Image>(Kind.class);

	private final IEC1131InstanceTreeNode _pitNode;
	private Kind _kind = Kind.VARIABLE;

	public ITImageGetter(IEC1131InstanceTreeNode pitNode)
	{
		_pitNode = pitNode;
	}

	@Override
	public void caseAAspect(AAspect node)
	{
		_kind = Kind.FOLDER;
	}

	@Override
	public void caseAProgramPou(AProgramPou node)
	{
		_kind = Kind.PROGRAM;
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		_kind = Kind.FUNCTION_BLOCK;
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node)
	{
		_kind = Kind.FUNCTION;
	}

	@Override
	public void caseAStructureType(AStructureType node)
	{
		_kind = Kind.STRUCTURE;
	}

	/**
	 * Variables, array elements and groups get the icon of their type; an array element of an
	 * elementary type the icon of a variable.
	 */
	@Override
	public void defaultCase(Node node)
	{
		if (_pitNode instanceof IEC1131ArrayGroupTreeNode)
		{
			_kind = Kind.ARRAY;
			return;
		}
		IType type = _pitNode.getType();
		if (type instanceof PPou)
		{
			_kind = Kind.FUNCTION_BLOCK;
		}
		else if (type instanceof AStructureType)
		{
			_kind = Kind.STRUCTURE;
		}
		else if (type instanceof AArrayType && !(node instanceof AArrayType))
		{
			_kind = Kind.ARRAY;
		}
		else
		{
			_kind = Kind.VARIABLE;
		}
	}

	/**
	 * @return the icon, null when called outside the user interface thread (no display)
	 */
	public Image getImage()
	{
		Display display = Display.getCurrent();
		if (display == null)
		{
			return null;
		}
		synchronized (_images)
		{
			Image image = _images.get(_kind);
			if (image == null || image.isDisposed() || image.getDevice() != display)
			{
				image = new Image(display, createImageData(_kind._fill));
				_images.put(_kind, image);
			}
			return image;
		}
	}

	/**
	 * A filled square with a dark border on a transparent background.
	 */
	private static ImageData createImageData(RGB fill)
	{
		PaletteData palette = new PaletteData(new RGB[] { new RGB(255, 255, 255), new RGB(40, 40, 40), fill });
		ImageData data = new ImageData(SIZE, SIZE, 2, palette);
		data.transparentPixel = 0;
		for (int y = 2; y < SIZE - 2; y++)
		{
			for (int x = 2; x < SIZE - 2; x++)
			{
				boolean border = x == 2 || y == 2 || x == SIZE - 3 || y == SIZE - 3;
				data.setPixel(x, y, border ? 1 : 2);
			}
		}
		return data;
	}
}
