package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the implementations of {@link IDebugInfoFinder} that debuggers contribute to the
 * extension point {@link #EXTENSION_POINT_ID} (declared in the plugin.xml of this part) from the
 * default extension registry.
 */
public class DebugInfoFinderExtenImpl {

	/** The extension point of the debug info finders. */
	public static final String EXTENSION_POINT_ID = "com.dravera.pas.iec1131.logic.debugInfoFinder"; //$NON-NLS-1$

	/** The attribute that names the implementing class. */
	public static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	/**
	 * @return the contributed configuration elements, null when there is no extension registry
	 */
	public static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			return null;
		}
		return registry.getConfigurationElementsFor(EXTENSION_POINT_ID);
	}

	/**
	 * Creates the implementation that the element names.
	 *
	 * @return the implementation, null if it cannot be created (the cause is logged)
	 */
	public static IDebugInfoFinder getExtensionImplementation(IConfigurationElement element) {
		try {
			Object implementation = element.createExecutableExtension(CLASS_ATTRIBUTE);
			if (implementation instanceof IDebugInfoFinder) {
				return (IDebugInfoFinder) implementation;
			}
			ExceptionLogger.logException(new ClassCastException(implementation.getClass().getName()
					+ " does not implement " + IDebugInfoFinder.class.getName())); //$NON-NLS-1$
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return null;
	}
}
