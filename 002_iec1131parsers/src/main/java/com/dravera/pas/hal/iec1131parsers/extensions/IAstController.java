package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * The controller of one parsed AST (the HAL's AstController implements it). The parser package
 * only passes it on: a node returns it through Node.getAstControllerFor().
 */
public interface IAstController
{
}
