// Stand-in for the platform's IEC 1131 model element Program (an EMF object in the platform): a
// POU with its program type (PROGRAM, FUNCTION_BLOCK, ...), hidden flag, protection and link.
// Every source file of a project is loaded as a Program; its type tells what it declares.
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

public class Program extends POU implements IMInterface
{
	private ProgramType _type = null;
	private boolean _hidden = false;
	private PouProtectionProperty _pouProtectionProperty = new PouProtectionProperty(PouProtectionProperty.NONE);

	public Program(String pId, String pName)
	{
		super(pId, pName);
	}

	/**
	 * The kind of POU; null when neither the project file nor the source says it.
	 */
	public ProgramType getType()
	{
		return _type;
	}

	public void setType(ProgramType pType)
	{
		_type = pType;
	}

	public boolean isHidden()
	{
		return _hidden;
	}

	public void setHidden(boolean pHidden)
	{
		_hidden = pHidden;
	}

	public PouProtectionProperty getPouProtectionProperty()
	{
		return _pouProtectionProperty;
	}

	public void setPouProtectionProperty(PouProtectionProperty pPouProtectionProperty)
	{
		_pouProtectionProperty = pPouProtectionProperty;
	}

	/**
	 * The IEC 1131 link of the POU: the domain head followed by one element whose instance and
	 * type are both the POU name, the form in which deployed programs are linked to tasks.
	 */
	public Link getLink()
	{
		return new LinkBuilder(Link.Domain.IEC1131).add(getName(), getName()).toLink();
	}
}
