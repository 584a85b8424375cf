/*
 * Declares a visitor contract over the node classes of the node package, made up of 720 methods:
 * four per-node attribute accessors and 716 void case methods, each taking exactly one concrete
 * node type. Because every case method returns nothing, an implementation can pass a result onward
 * only through its own fields or through the in and out slots keyed by node. The interface gives
 * no default bodies, so a concrete class has to supply every method declared here, either directly
 * or by inheriting it. The case methods run first through the A-prefixed types, grouped by
 * language area, then through the TTk-prefixed types, and end with EOF.
 */
package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANameIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFbInvocation;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFuncCall;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeEndPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAnd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAndn;
import com.dravera.pas.hal.iec1131parsers.node.TTkApostraphe;
import com.dravera.pas.hal.iec1131parsers.node.TTkArray;
import com.dravera.pas.hal.iec1131parsers.node.TTkArrow;
import com.dravera.pas.hal.iec1131parsers.node.TTkAssign;
import com.dravera.pas.hal.iec1131parsers.node.TTkAsterix;
import com.dravera.pas.hal.iec1131parsers.node.TTkAt;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBool;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkBy;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkCal;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalc;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvergent;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivergent;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
import com.dravera.pas.hal.iec1131parsers.node.TTkEn;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkEno;
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
import com.dravera.pas.hal.iec1131parsers.node.TTkEq;
import com.dravera.pas.hal.iec1131parsers.node.TTkEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkExit;
import com.dravera.pas.hal.iec1131parsers.node.TTkExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkFEdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalling;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalse;
import com.dravera.pas.hal.iec1131parsers.node.TTkFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkFrom;
import com.dravera.pas.hal.iec1131parsers.node.TTkFunc;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGr;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkGt;
import com.dravera.pas.hal.iec1131parsers.node.TTkHash;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkIgnore;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteInputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteOutputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkInitialStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInterval;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmp;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpc;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkLd;
import com.dravera.pas.hal.iec1131parsers.node.TTkLdn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLe;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkLt;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkNCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNcc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPr;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQuote;
import com.dravera.pas.hal.iec1131parsers.node.TTkR;
import com.dravera.pas.hal.iec1131parsers.node.TTkREdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkRParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadOnly;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadWrite;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkRet;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetc;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkReturn;
import com.dravera.pas.hal.iec1131parsers.node.TTkRising;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebool;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebyte;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedate;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedt;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafereal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafesint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetod;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeudint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeuint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeulint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeusint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingle;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSt;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartTask;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartType;
import com.dravera.pas.hal.iec1131parsers.node.TTkStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkStn;
import com.dravera.pas.hal.iec1131parsers.node.TTkString;
import com.dravera.pas.hal.iec1131parsers.node.TTkStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkThen;
import com.dravera.pas.hal.iec1131parsers.node.TTkTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTo;
import com.dravera.pas.hal.iec1131parsers.node.TTkTod;
import com.dravera.pas.hal.iec1131parsers.node.TTkTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUnderscore;
import com.dravera.pas.hal.iec1131parsers.node.TTkUntil;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarAccess;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarConfig;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarExternal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInOut;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarTemp;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdSensitivity;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkWith;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TTkWstring;
import com.dravera.pas.hal.iec1131parsers.node.TTkXor;
import com.dravera.pas.hal.iec1131parsers.node.TTkXorn;

/**
 * Extending Switch lets any implementation be passed wherever a Switch is expected. Adding a
 * method here is a breaking change: every class that implements Analysis and does not inherit the
 * new method will stop compiling until it gets one.
 */
public interface Analysis extends Switch
{
	/**
	 * Reads back the in attribute of a node. The return type is Object, so the caller has to cast
	 * to whatever type the matching setIn call stored; a wrong cast fails at run time with
	 * ClassCastException, not at compile time.
	 */
	Object getIn(Node node);
	/**
	 * Stores a value in the node's in attribute, one of two per-node slots exposed here. Because
	 * the key is typed as Node, the same slot is open to every node type, A-prefixed and
	 * TTk-prefixed alike, and the caller alone decides what type of value goes in.
	 */
	void setIn(Node node, Object in);
	/**
	 * Reads a node's out attribute. Like getIn it returns Object, so callers cast to the stored
	 * type. Since every case method is void, this slot and the in slot are the two ways declared
	 * here for one case method's result to reach another.
	 */
	Object getOut(Node node);
	/**
	 * When one case method records a result with setOut and another reads it with getOut, the
	 * reader sees the value only if it runs after the writer; nothing in these signatures enforces
	 * that order, so the calling sequence of the implementation decides it.
	 */
	void setOut(Node node, Object out);

	/**
	 * Start and EOF are the only case parameter types here with neither an A nor a TTk prefix.
	 * Each still has its own method, so an implementation that does nothing with them must still
	 * declare both, even if the bodies are empty.
	 */
	void caseStart(Start node);
	/**
	 * AAspect and the five *Elem types that follow each get their own method, so one shared case
	 * cannot handle every element. AUnrecognisedElem sits beside the recognised element kinds and
	 * needs handling of its own.
	 */
	void caseAAspect(AAspect node);
	void caseATypesElem(ATypesElem node);
	void caseAPouElem(APouElem node);
	void caseAFunctionElem(AFunctionElem node);
	void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node);
	void caseAUnrecognisedElem(AUnrecognisedElem node);
	/**
	 * AProgramPou and AFunctionblockPou are separate types with separate methods, so logic common
	 * to both has to live in a helper called from each.
	 */
	void caseAProgramPou(AProgramPou node);
	void caseAFunctionblockPou(AFunctionblockPou node);
	/**
	 * Five recognised section types come first, then three AUnrecognised* types for var, code and
	 * type sections. Each unrecognised variant is a class of its own, so a body written for
	 * ACodeSection never receives an AUnrecognisedCodeSection.
	 */
	void caseAVarSection(AVarSection node);
	void caseAGlobalVarSection(AGlobalVarSection node);
	void caseAFunctionVarSection(AFunctionVarSection node);
	void caseACodeSection(ACodeSection node);
	void caseATypeSection(ATypeSection node);
	void caseAUnrecognisedVarSection(AUnrecognisedVarSection node);
	void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node);
	void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node);
	/**
	 * Four body types, one each for statements, Il instructions, LD diagrams and Sfc diagrams. An
	 * implementation that supports only some of them still has to provide all four methods.
	 */
	void caseAStatementsBody(AStatementsBody node);
	void caseAIlInstructionsBody(AIlInstructionsBody node);
	void caseALDDiagramBody(ALDDiagramBody node);
	void caseASfcDiagramBody(ASfcDiagramBody node);
	/**
	 * The *EndPou types are distinct from the POU and section nodes above, with one case each for
	 * program, function block, function, type and var.
	 */
	void caseAProgramEndPou(AProgramEndPou node);
	void caseAFbEndPou(AFbEndPou node);
	void caseAFunctionEndPou(AFunctionEndPou node);
	void caseATypeEndPou(ATypeEndPou node);
	void caseAVarEndPou(AVarEndPou node);
	/**
	 * Syntax errors are represented as nodes with their own case methods, one for text input and
	 * one for graph input. Whether an implementation records them, skips them or fails on them is
	 * decided entirely by the bodies it gives these two methods.
	 */
	void caseATextSyntaxError(ATextSyntaxError node);
	void caseAGraphSyntaxError(AGraphSyntaxError node);
	/**
	 * AComment and APragma have cases here that are separate from the TTkComment and TTkPragma
	 * token cases near the end, so handling one pair does not cover the other.
	 */
	void caseAComment(AComment node);
	void caseAPragma(APragma node);
	/**
	 * ATypeBlock is followed by the *TypeDecl cases for string, structure, array, simple,
	 * subrange, enumerated and user kinds. Each kind goes to its own method, and AUserType follows
	 * as a type separate from AUserTypeDecl.
	 */
	void caseATypeBlock(ATypeBlock node);
	void caseAStringTypeDecl(AStringTypeDecl node);
	void caseAStructureTypeDecl(AStructureTypeDecl node);
	void caseAArrayTypeDecl(AArrayTypeDecl node);
	void caseASimpleTypeDecl(ASimpleTypeDecl node);
	void caseASubrangeTypeDecl(ASubrangeTypeDecl node);
	void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node);
	void caseAUserTypeDecl(AUserTypeDecl node);
	void caseAUserType(AUserType node);
	/**
	 * Nineteen simple types, in this order: Bool, Byte, Word, Dword and Lword; then Int, Sint,
	 * Dint, Lint, Usint, Uint, Udint and Ulint; then Real and Lreal; then Date, TimeOfDay,
	 * DateAndTime and Time.
	 */
	void caseABoolSimpleType(ABoolSimpleType node);
	void caseAByteSimpleType(AByteSimpleType node);
	void caseAWordSimpleType(AWordSimpleType node);
	void caseADwordSimpleType(ADwordSimpleType node);
	void caseALwordSimpleType(ALwordSimpleType node);
	void caseAIntSimpleType(AIntSimpleType node);
	void caseASintSimpleType(ASintSimpleType node);
	void caseADintSimpleType(ADintSimpleType node);
	void caseALintSimpleType(ALintSimpleType node);
	void caseAUsintSimpleType(AUsintSimpleType node);
	void caseAUintSimpleType(AUintSimpleType node);
	void caseAUdintSimpleType(AUdintSimpleType node);
	void caseAUlintSimpleType(AUlintSimpleType node);
	void caseARealSimpleType(ARealSimpleType node);
	void caseALrealSimpleType(ALrealSimpleType node);
	void caseADateSimpleType(ADateSimpleType node);
	void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node);
	void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node);
	void caseATimeSimpleType(ATimeSimpleType node);
	/**
	 * The Safe-prefixed simple types repeat the nineteen above in the same order, but each is a
	 * distinct class. An implementation that treats a pair alike has to forward both methods by
	 * hand, for example caseASafeIntSimpleType and caseAIntSimpleType calling the same helper.
	 */
	void caseASafeBoolSimpleType(ASafeBoolSimpleType node);
	void caseASafeByteSimpleType(ASafeByteSimpleType node);
	void caseASafeWordSimpleType(ASafeWordSimpleType node);
	void caseASafeDwordSimpleType(ASafeDwordSimpleType node);
	void caseASafeLwordSimpleType(ASafeLwordSimpleType node);
	void caseASafeIntSimpleType(ASafeIntSimpleType node);
	void caseASafeSintSimpleType(ASafeSintSimpleType node);
	void caseASafeDintSimpleType(ASafeDintSimpleType node);
	void caseASafeLintSimpleType(ASafeLintSimpleType node);
	void caseASafeUsintSimpleType(ASafeUsintSimpleType node);
	void caseASafeUintSimpleType(ASafeUintSimpleType node);
	void caseASafeUdintSimpleType(ASafeUdintSimpleType node);
	void caseASafeUlintSimpleType(ASafeUlintSimpleType node);
	void caseASafeRealSimpleType(ASafeRealSimpleType node);
	void caseASafeLrealSimpleType(ASafeLrealSimpleType node);
	void caseASafeDateSimpleType(ASafeDateSimpleType node);
	void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node);
	void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node);
	void caseASafeTimeSimpleType(ASafeTimeSimpleType node);
	/**
	 * ASubrangeType stands apart from the SpecInit cases that follow. Those exist only for the
	 * eight integer widths Int, Sint, Dint, Lint, Usint, Uint, Udint and Ulint, not for Real,
	 * Lreal, Bool, Byte, Word, Dword, Lword or the date and time kinds.
	 */
	void caseASubrangeType(ASubrangeType node);
	void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node);
	void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node);
	void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node);
	void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node);
	void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node);
	void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node);
	void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node);
	void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node);
	/**
	 * The Safe-prefixed subrange spec-inits mirror the eight integer ones above, in the same
	 * order.
	 */
	void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node);
	void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node);
	void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node);
	void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node);
	void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node);
	void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node);
	void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node);
	void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node);
	/**
	 * ASubrange has its own case, separate from ASubrangeType, ASubrangeTypeDecl,
	 * ASubrangeCaseCondition and ASubrangeVariable; since each is a separate type, code written
	 * for one is not reached for the others.
	 */
	void caseASubrange(ASubrange node);
	/**
	 * The enumerated type, value and value-reference nodes are three separate cases.
	 * AEnumeratedValueRefExpression, further down, is yet another type with its own method.
	 */
	void caseAEnumeratedType(AEnumeratedType node);
	void caseAEnumeratedValue(AEnumeratedValue node);
	void caseAEnumeratedValueRef(AEnumeratedValueRef node);
	/**
	 * ATypeReference is a different type from ATypeRefIdable later in the list, and each has its
	 * own case.
	 */
	void caseATypeReference(ATypeReference node);
	/**
	 * AArrayType and AArraySpecInit come before the per-type *ArraySpecification cases.
	 */
	void caseAArrayType(AArrayType node);
	void caseAArraySpecInit(AArraySpecInit node);
	/**
	 * Twenty-two array specifications: the nineteen elementary kinds plus String, WideString and
	 * Usertype. The integers here run Int, Lint, Ulint, Dint, Udint, Sint, Usint, Uint, and Word,
	 * Dword and Lword come last, so pairing this group with the simple types by position goes
	 * wrong.
	 */
	void caseABoolArraySpecification(ABoolArraySpecification node);
	void caseAByteArraySpecification(AByteArraySpecification node);
	void caseAIntArraySpecification(AIntArraySpecification node);
	void caseALintArraySpecification(ALintArraySpecification node);
	void caseAUlintArraySpecification(AUlintArraySpecification node);
	void caseADintArraySpecification(ADintArraySpecification node);
	void caseAUdintArraySpecification(AUdintArraySpecification node);
	void caseASintArraySpecification(ASintArraySpecification node);
	void caseAUsintArraySpecification(AUsintArraySpecification node);
	void caseAUintArraySpecification(AUintArraySpecification node);
	void caseARealArraySpecification(ARealArraySpecification node);
	void caseALrealArraySpecification(ALrealArraySpecification node);
	void caseAStringArraySpecification(AStringArraySpecification node);
	void caseAWideStringArraySpecification(AWideStringArraySpecification node);
	void caseATimeArraySpecification(ATimeArraySpecification node);
	void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node);
	void caseADateArraySpecification(ADateArraySpecification node);
	void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node);
	void caseAWordArraySpecification(AWordArraySpecification node);
	void caseADwordArraySpecification(ADwordArraySpecification node);
	void caseALwordArraySpecification(ALwordArraySpecification node);
	void caseAUsertypeArraySpecification(AUsertypeArraySpecification node);
	/**
	 * Nineteen Safe-prefixed array specifications follow the same order as the group above, but
	 * stop short of String, WideString and Usertype, which have no Safe-prefixed case in this
	 * list.
	 */
	void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node);
	void caseASafeByteArraySpecification(ASafeByteArraySpecification node);
	void caseASafeIntArraySpecification(ASafeIntArraySpecification node);
	void caseASafeLintArraySpecification(ASafeLintArraySpecification node);
	void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node);
	void caseASafeDintArraySpecification(ASafeDintArraySpecification node);
	void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node);
	void caseASafeSintArraySpecification(ASafeSintArraySpecification node);
	void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node);
	void caseASafeUintArraySpecification(ASafeUintArraySpecification node);
	void caseASafeRealArraySpecification(ASafeRealArraySpecification node);
	void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node);
	void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node);
	void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node);
	void caseASafeDateArraySpecification(ASafeDateArraySpecification node);
	void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node);
	void caseASafeWordArraySpecification(ASafeWordArraySpecification node);
	void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node);
	void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node);
	/**
	 * Array initialisers: AArrayInitElem, then four value types for constant, enum, nested array
	 * and struct values, each dispatched separately.
	 */
	void caseAArrayInitElem(AArrayInitElem node);
	void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node);
	void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node);
	void caseAArrayInitElemValue(AArrayInitElemValue node);
	void caseAStructArrayInitElemValue(AStructArrayInitElemValue node);
	/**
	 * AStructureType, followed by six *StructElementDeclaration kinds: simple, subrange, enum,
	 * array, user type and string.
	 */
	void caseAStructureType(AStructureType node);
	void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node);
	void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node);
	void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node);
	void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node);
	void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node);
	void caseAStringStructElementDeclaration(AStringStructElementDeclaration node);
	/**
	 * AStringType and AWideStringType, and AStringConstant and AWideStringConstant, are separate
	 * pairs, so plain and wide strings need a method each.
	 */
	void caseAStringType(AStringType node);
	void caseAWideStringType(AWideStringType node);
	void caseAStringConstant(AStringConstant node);
	void caseAWideStringConstant(AWideStringConstant node);
	/**
	 * Numeric, boolean and time constants each have their own case, alongside the two string
	 * constants above.
	 */
	void caseANumericConstant(ANumericConstant node);
	void caseABooleanConstant(ABooleanConstant node);
	void caseATimeConstant(ATimeConstant node);
	/**
	 * Signed, binary, octal, hex and real numeric literals are five separate types, so handling
	 * integer literals uniformly still takes four methods, one per radix name.
	 */
	void caseASignedNumericLiteral(ASignedNumericLiteral node);
	void caseABinaryNumericLiteral(ABinaryNumericLiteral node);
	void caseAOctalNumericLiteral(AOctalNumericLiteral node);
	void caseAHexNumericLiteral(AHexNumericLiteral node);
	void caseARealNumericLiteral(ARealNumericLiteral node);
	/**
	 * AQualRealPpToken and ANoqualRealPpToken are two distinct types, and both need a method.
	 */
	void caseAQualRealPpToken(AQualRealPpToken node);
	void caseANoqualRealPpToken(ANoqualRealPpToken node);
	/**
	 * Default assignments come in four forms, each its own type: simple, enumerated, struct and
	 * array.
	 */
	void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node);
	void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node);
	void caseAStructDefaultAssignment(AStructDefaultAssignment node);
	void caseAArrayDefaultAssignment(AArrayDefaultAssignment node);
	/**
	 * Struct element initialisers in literal, enum, array and var forms, followed by the general
	 * AStructElemInit and by AStructElemRef.
	 */
	void caseALiteralStructElemInit(ALiteralStructElemInit node);
	void caseAEnumStructElemInit(AEnumStructElemInit node);
	void caseAArrayStructElemInit(AArrayStructElemInit node);
	void caseAVarStructElemInit(AVarStructElemInit node);
	void caseAStructElemInit(AStructElemInit node);
	void caseAStructElemRef(AStructElemRef node);
	/**
	 * ABoolLiteral, ATvalueBoolLiteral and AFvalueBoolLiteral are three types. TTkTrue, TTkFalse
	 * and TTkBooleanLiteralValue are further cases among the tokens near the end.
	 */
	void caseABoolLiteral(ABoolLiteral node);
	void caseATvalueBoolLiteral(ATvalueBoolLiteral node);
	void caseAFvalueBoolLiteral(AFvalueBoolLiteral node);
	/**
	 * Fourteen qualifier cases: Real, Lreal, the eight integer widths, and Byte, Word, Dword and
	 * Lword. None is named for Bool or for the date and time kinds, and none carries a Safe
	 * prefix.
	 */
	void caseARealQualifier(ARealQualifier node);
	void caseALrealQualifier(ALrealQualifier node);
	void caseAIntQualifier(AIntQualifier node);
	void caseASintQualifier(ASintQualifier node);
	void caseADintQualifier(ADintQualifier node);
	void caseALintQualifier(ALintQualifier node);
	void caseAUsintQualifier(AUsintQualifier node);
	void caseAUintQualifier(AUintQualifier node);
	void caseAUdintQualifier(AUdintQualifier node);
	void caseAUlintQualifier(AUlintQualifier node);
	void caseAByteQualifier(AByteQualifier node);
	void caseAWordQualifier(AWordQualifier node);
	void caseADwordQualifier(ADwordQualifier node);
	void caseALwordQualifier(ALwordQualifier node);
	/**
	 * Four time literal forms, each with its own case: duration, time of day, date, and date and
	 * time.
	 */
	void caseADurationTimeLiteral(ADurationTimeLiteral node);
	void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node);
	void caseADateTimeLiteral(ADateTimeLiteral node);
	void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node);
	/**
	 * AInterval and its parts ADays, AHours, AMinutes, ASeconds and AMillisecs are visited through
	 * six separate methods. A single value built from the parts has to be gathered across those
	 * calls, for instance with setOut on each part and getOut when handling the interval.
	 */
	void caseAInterval(AInterval node);
	void caseADays(ADays node);
	void caseAHours(AHours node);
	void caseAMinutes(AMinutes node);
	void caseASeconds(ASeconds node);
	void caseAMillisecs(AMillisecs node);
	/**
	 * ADaytime and ADateSpec are the remaining date and time parts, each with its own case.
	 */
	void caseADaytime(ADaytime node);
	void caseADateSpec(ADateSpec node);
	/**
	 * Ten statement kinds: assignment, function-block invocation, if, while, repeat, for, case,
	 * exit, return, and ANilStatement.
	 */
	void caseAAssignmentStatement(AAssignmentStatement node);
	void caseAFbInvocationStatement(AFbInvocationStatement node);
	void caseAIfStatement(AIfStatement node);
	void caseAWhileStatement(AWhileStatement node);
	void caseARepeatStatement(ARepeatStatement node);
	void caseAForStatement(AForStatement node);
	void caseACaseStatement(ACaseStatement node);
	void caseAExitStatement(AExitStatement node);
	void caseAReturnStatement(AReturnStatement node);
	void caseANilStatement(ANilStatement node);
	/**
	 * AIfPart and AElsifPart are nodes of their own, separate from AIfStatement.
	 */
	void caseAIfPart(AIfPart node);
	void caseAElsifPart(AElsifPart node);
	/**
	 * AForList is its own type, apart from AForStatement.
	 */
	void caseAForList(AForList node);
	/**
	 * ACaseElement is followed by three condition types, numeric, subrange and enum, each handled
	 * separately.
	 */
	void caseACaseElement(ACaseElement node);
	void caseANumericCaseCondition(ANumericCaseCondition node);
	void caseASubrangeCaseCondition(ASubrangeCaseCondition node);
	void caseAEnumCaseCondition(AEnumCaseCondition node);
	/**
	 * Six arithmetic expression types: plus, minus, div, mul, mod and power.
	 */
	void caseAPlusExpression(APlusExpression node);
	void caseAMinusExpression(AMinusExpression node);
	void caseADivExpression(ADivExpression node);
	void caseAMulExpression(AMulExpression node);
	void caseAModExpression(AModExpression node);
	void caseAPowerExpression(APowerExpression node);
	/**
	 * Six comparison expressions. AGTEExpression and ALTEExpression are types distinct from
	 * AGTExpression and ALTExpression.
	 */
	void caseAGTExpression(AGTExpression node);
	void caseAGTEExpression(AGTEExpression node);
	void caseALTExpression(ALTExpression node);
	void caseALTEExpression(ALTEExpression node);
	void caseAEqExpression(AEqExpression node);
	void caseANEqExpression(ANEqExpression node);
	/**
	 * And, Or and Xor expressions, each with its own method.
	 */
	void caseAAndExpression(AAndExpression node);
	void caseAOrExpression(AOrExpression node);
	void caseAXorExpression(AXorExpression node);
	/**
	 * Unary negate and not are two separate types.
	 */
	void caseAUnaryNegateExpression(AUnaryNegateExpression node);
	void caseANotExpression(ANotExpression node);
	/**
	 * Expression types named for a variable, a constant, an enumerated value reference and a
	 * function; each has its own case.
	 */
	void caseAVariableExpression(AVariableExpression node);
	void caseAConstantExpression(AConstantExpression node);
	void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node);
	void caseAFunctionExpression(AFunctionExpression node);
	/**
	 * AFunctionRef, followed by four parameter assignment kinds: input, output, inverted output
	 * and expression.
	 */
	void caseAFunctionRef(AFunctionRef node);
	void caseAInputParamAssignment(AInputParamAssignment node);
	void caseAOutputParamAssignment(AOutputParamAssignment node);
	void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node);
	void caseAExpressionParamAssignment(AExpressionParamAssignment node);
	/**
	 * Four variable reference forms, each its own type: plain, array, sub and param.
	 */
	void caseAVariableReference(AVariableReference node);
	void caseAArrayVariableReference(AArrayVariableReference node);
	void caseASubVariableReference(ASubVariableReference node);
	void caseAParamVariableReference(AParamVariableReference node);
	/**
	 * ASubscripts has its own case, separate from AArrayVariableReference.
	 */
	void caseASubscripts(ASubscripts node);
	/**
	 * Single-byte and double-byte character strings are separate types.
	 */
	void caseASingleByteCharacterString(ASingleByteCharacterString node);
	void caseADoubleByteCharacterString(ADoubleByteCharacterString node);
	/**
	 * Seven variable declaration groups: input, ordinary, external, temp, output, IO and global.
	 */
	void caseAInputVariables(AInputVariables node);
	void caseAOrdinaryVariables(AOrdinaryVariables node);
	void caseAExternalVariables(AExternalVariables node);
	void caseATempVariables(ATempVariables node);
	void caseAOutputVariables(AOutputVariables node);
	void caseAIOVariables(AIOVariables node);
	void caseAGlobalVariables(AGlobalVariables node);
	/**
	 * Typed variable declarations begin with the nineteen elementary kinds, in the order of the
	 * simple types, one method each; ATodVariable takes the TimeOfDay position.
	 */
	void caseABoolVariable(ABoolVariable node);
	void caseAByteVariable(AByteVariable node);
	void caseAWordVariable(AWordVariable node);
	void caseADwordVariable(ADwordVariable node);
	void caseALwordVariable(ALwordVariable node);
	void caseAIntVariable(AIntVariable node);
	void caseASintVariable(ASintVariable node);
	void caseADintVariable(ADintVariable node);
	void caseALintVariable(ALintVariable node);
	void caseAUsintVariable(AUsintVariable node);
	void caseAUintVariable(AUintVariable node);
	void caseAUdintVariable(AUdintVariable node);
	void caseAUlintVariable(AUlintVariable node);
	void caseARealVariable(ARealVariable node);
	void caseALrealVariable(ALrealVariable node);
	void caseADateVariable(ADateVariable node);
	void caseATodVariable(ATodVariable node);
	void caseADateAndTimeVariable(ADateAndTimeVariable node);
	void caseATimeVariable(ATimeVariable node);
	/**
	 * UserDefined, Enum, Subrange, Array, String and WideString variables follow the elementary
	 * ones.
	 */
	void caseAUserDefinedVariable(AUserDefinedVariable node);
	void caseAEnumVariable(AEnumVariable node);
	void caseASubrangeVariable(ASubrangeVariable node);
	void caseAArrayVariable(AArrayVariable node);
	void caseAStringVariable(AStringVariable node);
	void caseAWideStringVariable(AWideStringVariable node);
	/**
	 * Rising-edge and falling-edge variables close the ordinary typed group.
	 */
	void caseAREdgeVariable(AREdgeVariable node);
	void caseAFEdgeVariable(AFEdgeVariable node);
	/**
	 * Twenty-one Safe-prefixed variables: the nineteen elementary kinds and the two edge kinds. No
	 * Safe-prefixed case exists here for the six kinds from UserDefined through WideString.
	 */
	void caseASafeBoolVariable(ASafeBoolVariable node);
	void caseASafeByteVariable(ASafeByteVariable node);
	void caseASafeWordVariable(ASafeWordVariable node);
	void caseASafeDwordVariable(ASafeDwordVariable node);
	void caseASafeLwordVariable(ASafeLwordVariable node);
	void caseASafeIntVariable(ASafeIntVariable node);
	void caseASafeSintVariable(ASafeSintVariable node);
	void caseASafeDintVariable(ASafeDintVariable node);
	void caseASafeLintVariable(ASafeLintVariable node);
	void caseASafeUsintVariable(ASafeUsintVariable node);
	void caseASafeUintVariable(ASafeUintVariable node);
	void caseASafeUdintVariable(ASafeUdintVariable node);
	void caseASafeUlintVariable(ASafeUlintVariable node);
	void caseASafeRealVariable(ASafeRealVariable node);
	void caseASafeLrealVariable(ASafeLrealVariable node);
	void caseASafeDateVariable(ASafeDateVariable node);
	void caseASafeTodVariable(ASafeTodVariable node);
	void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node);
	void caseASafeTimeVariable(ASafeTimeVariable node);
	/**
	 * Safe-prefixed edge variables, matching AREdgeVariable and AFEdgeVariable.
	 */
	void caseASafeREdgeVariable(ASafeREdgeVariable node);
	void caseASafeFEdgeVariable(ASafeFEdgeVariable node);
	/**
	 * AIsExtensible and ANotExtensible are two types, each with its own method.
	 */
	void caseAIsExtensible(AIsExtensible node);
	void caseANotExtensible(ANotExtensible node);
	/**
	 * Twenty-five external variable kinds: the nineteen elementary ones, then UserDefined, Enum,
	 * Subrange, Array, String and WideString. Unlike the ordinary variables, this group has no
	 * REdge or FEdge case.
	 */
	void caseABoolExternalVariable(ABoolExternalVariable node);
	void caseAByteExternalVariable(AByteExternalVariable node);
	void caseAWordExternalVariable(AWordExternalVariable node);
	void caseADwordExternalVariable(ADwordExternalVariable node);
	void caseALwordExternalVariable(ALwordExternalVariable node);
	void caseAIntExternalVariable(AIntExternalVariable node);
	void caseASintExternalVariable(ASintExternalVariable node);
	void caseADintExternalVariable(ADintExternalVariable node);
	void caseALintExternalVariable(ALintExternalVariable node);
	void caseAUsintExternalVariable(AUsintExternalVariable node);
	void caseAUintExternalVariable(AUintExternalVariable node);
	void caseAUdintExternalVariable(AUdintExternalVariable node);
	void caseAUlintExternalVariable(AUlintExternalVariable node);
	void caseARealExternalVariable(ARealExternalVariable node);
	void caseALrealExternalVariable(ALrealExternalVariable node);
	void caseADateExternalVariable(ADateExternalVariable node);
	void caseATodExternalVariable(ATodExternalVariable node);
	void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node);
	void caseATimeExternalVariable(ATimeExternalVariable node);
	void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node);
	void caseAEnumExternalVariable(AEnumExternalVariable node);
	void caseASubrangeExternalVariable(ASubrangeExternalVariable node);
	void caseAArrayExternalVariable(AArrayExternalVariable node);
	void caseAStringExternalVariable(AStringExternalVariable node);
	void caseAWideStringExternalVariable(AWideStringExternalVariable node);
	/**
	 * Nineteen Safe-prefixed external variables, matching only the elementary part of the group
	 * above.
	 */
	void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node);
	void caseASafeByteExternalVariable(ASafeByteExternalVariable node);
	void caseASafeWordExternalVariable(ASafeWordExternalVariable node);
	void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node);
	void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node);
	void caseASafeIntExternalVariable(ASafeIntExternalVariable node);
	void caseASafeSintExternalVariable(ASafeSintExternalVariable node);
	void caseASafeDintExternalVariable(ASafeDintExternalVariable node);
	void caseASafeLintExternalVariable(ASafeLintExternalVariable node);
	void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node);
	void caseASafeUintExternalVariable(ASafeUintExternalVariable node);
	void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node);
	void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node);
	void caseASafeRealExternalVariable(ASafeRealExternalVariable node);
	void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node);
	void caseASafeDateExternalVariable(ASafeDateExternalVariable node);
	void caseASafeTodExternalVariable(ASafeTodExternalVariable node);
	void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node);
	void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node);
	/**
	 * Var qualifiers: constant, retain, and retain-persistent.
	 */
	void caseAConstantVarQualifier(AConstantVarQualifier node);
	void caseARetainVarQualifier(ARetainVarQualifier node);
	void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node);
	/**
	 * Input and output location prefixes are separate types.
	 */
	void caseAInputLocationPrefix(AInputLocationPrefix node);
	void caseAOutputLocationPrefix(AOutputLocationPrefix node);
	/**
	 * AExtension is a separate type from the AIsExtensible and ANotExtensible cases and from the
	 * TTkExtension token.
	 */
	void caseAExtension(AExtension node);
	/**
	 * An Il instruction list, a labelled instruction and a plain instruction are three separate
	 * cases.
	 */
	void caseAIlInstructionList(AIlInstructionList node);
	void caseALabelledIlInstruction(ALabelledIlInstruction node);
	void caseAIlInstruction(AIlInstruction node);
	/**
	 * The Il operations start with load, label op, start op, end op, not, store, load-not,
	 * store-not, set, reset and function.
	 */
	void caseALoadIlOperation(ALoadIlOperation node);
	void caseALabelOpIlOperation(ALabelOpIlOperation node);
	void caseAStartOpIlOperation(AStartOpIlOperation node);
	void caseAEndOpIlOperation(AEndOpIlOperation node);
	void caseANotIlOperation(ANotIlOperation node);
	void caseAStoreIlOperation(AStoreIlOperation node);
	void caseALoadnotIlOperation(ALoadnotIlOperation node);
	void caseAStorenotIlOperation(AStorenotIlOperation node);
	void caseASetIlOperation(ASetIlOperation node);
	void caseAResetIlOperation(AResetIlOperation node);
	void caseAFunctionIlOperation(AFunctionIlOperation node);
	/**
	 * Seventeen binary Il operations, And through Ne, in the same order as the seventeen
	 * *IlExpression cases further down. The two groups can be paired by position: the first is
	 * And, the seventh Add, the twelfth Gt.
	 */
	void caseAAndIlOperation(AAndIlOperation node);
	void caseAOrIlOperation(AOrIlOperation node);
	void caseAXorIlOperation(AXorIlOperation node);
	void caseAAndnIlOperation(AAndnIlOperation node);
	void caseAXornIlOperation(AXornIlOperation node);
	void caseAOrnIlOperation(AOrnIlOperation node);
	void caseAAddIlOperation(AAddIlOperation node);
	void caseASubIlOperation(ASubIlOperation node);
	void caseAMulIlOperation(AMulIlOperation node);
	void caseADivIlOperation(ADivIlOperation node);
	void caseAModIlOperation(AModIlOperation node);
	void caseAGtIlOperation(AGtIlOperation node);
	void caseAGeIlOperation(AGeIlOperation node);
	void caseAEqIlOperation(AEqIlOperation node);
	void caseALtIlOperation(ALtIlOperation node);
	void caseALeIlOperation(ALeIlOperation node);
	void caseANeIlOperation(ANeIlOperation node);
	/**
	 * Jump operations: Jmp, Jmpc and Jmpcn.
	 */
	void caseAJmpIlOperation(AJmpIlOperation node);
	void caseAJmpcIlOperation(AJmpcIlOperation node);
	void caseAJmpcnIlOperation(AJmpcnIlOperation node);
	/**
	 * Three NonFormal call operations and three Cal operations for Cal, Calc and Calcn, giving six
	 * distinct types.
	 */
	void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node);
	void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node);
	void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node);
	void caseACalIlOperation(ACalIlOperation node);
	void caseACalcIlOperation(ACalcIlOperation node);
	void caseACalcnIlOperation(ACalcnIlOperation node);
	/**
	 * AFormalFuncCallIlOperation is its own type, separate from AFunctionIlOperation above.
	 */
	void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node);
	/**
	 * Return operations: Ret, Retc and Retcn.
	 */
	void caseARetIlOperation(ARetIlOperation node);
	void caseARetcIlOperation(ARetcIlOperation node);
	void caseARetcnIlOperation(ARetcnIlOperation node);
	/**
	 * AIlExpressionIlOperation is one operation type, separate from the seventeen *IlExpression
	 * types that follow.
	 */
	void caseAIlExpressionIlOperation(AIlExpressionIlOperation node);
	/**
	 * These seventeen *IlExpression cases repeat the And-to-Ne order of the binary Il operations
	 * above.
	 */
	void caseAAndIlExpression(AAndIlExpression node);
	void caseAOrIlExpression(AOrIlExpression node);
	void caseAXorIlExpression(AXorIlExpression node);
	void caseAAndnIlExpression(AAndnIlExpression node);
	void caseAXornIlExpression(AXornIlExpression node);
	void caseAOrnIlExpression(AOrnIlExpression node);
	void caseAAddIlExpression(AAddIlExpression node);
	void caseASubIlExpression(ASubIlExpression node);
	void caseAMulIlExpression(AMulIlExpression node);
	void caseADivIlExpression(ADivIlExpression node);
	void caseAModIlExpression(AModIlExpression node);
	void caseAGtIlExpression(AGtIlExpression node);
	void caseAGeIlExpression(AGeIlExpression node);
	void caseAEqIlExpression(AEqIlExpression node);
	void caseALtIlExpression(ALtIlExpression node);
	void caseALeIlExpression(ALeIlExpression node);
	void caseANeIlExpression(ANeIlExpression node);
	/**
	 * AIlOperationList, followed by four Il param forms: input, output, Noutput and plain.
	 */
	void caseAIlOperationList(AIlOperationList node);
	void caseAInputIlParam(AInputIlParam node);
	void caseAOutputIlParam(AOutputIlParam node);
	void caseANoutputIlParam(ANoutputIlParam node);
	void caseAIlParam(AIlParam node);
	/**
	 * Three operand kinds, each its own type: constant, variable and enum.
	 */
	void caseAConstantOperand(AConstantOperand node);
	void caseAVariableOperand(AVariableOperand node);
	void caseAEnumOperand(AEnumOperand node);
	/**
	 * AArrayElement is a separate type from AArrayInitElem and AArrayVariableReference.
	 */
	void caseAArrayElement(AArrayElement node);
	/**
	 * Five Sfc node kinds: transition, step, jump, divergent and convergent.
	 */
	void caseATransitionSfcNode(ATransitionSfcNode node);
	void caseAStepSfcNode(AStepSfcNode node);
	void caseAJumpSfcNode(AJumpSfcNode node);
	void caseADivergentSfcNode(ADivergentSfcNode node);
	void caseAConvergentSfcNode(AConvergentSfcNode node);
	/**
	 * Sfc function call and FB invocation come first, then three SfcAction kinds for a variable, a
	 * function call and an FB invocation.
	 */
	void caseASfcFuncCall(ASfcFuncCall node);
	void caseASfcFbInvocation(ASfcFbInvocation node);
	void caseAVariableSfcAction(AVariableSfcAction node);
	void caseAFunctionCallSfcAction(AFunctionCallSfcAction node);
	void caseAFbInvocationSfcAction(AFbInvocationSfcAction node);
	/**
	 * ALDRung and ANodeReference come before the typed LD nodes.
	 */
	void caseALDRung(ALDRung node);
	void caseANodeReference(ANodeReference node);
	/**
	 * LD nodes in this stretch share their abbreviations with the TTk tokens near the end, for
	 * example ANOCLDNode with TTkNoc and APTSCLDNode with TTkPtsc.
	 */
	void caseANOCLDNode(ANOCLDNode node);
	void caseANCCLDNode(ANCCLDNode node);
	void caseAPTSCLDNode(APTSCLDNode node);
	void caseAPrimeInputLDNode(APrimeInputLDNode node);
	void caseANTSCLDNode(ANTSCLDNode node);
	/**
	 * Six coil types, Coil, S, N, RS, PTSC and NTSC, followed by the prime output node.
	 */
	void caseACoilLDNode(ACoilLDNode node);
	void caseASCoilLDNode(ASCoilLDNode node);
	void caseANCoilLDNode(ANCoilLDNode node);
	void caseARSCoilLDNode(ARSCoilLDNode node);
	void caseAPTSCCoilLDNode(APTSCCoilLDNode node);
	void caseANTSCCoilLDNode(ANTSCCoilLDNode node);
	void caseAPrimeOutputLDNode(APrimeOutputLDNode node);
	/**
	 * Six comparison LD nodes in the order Gt, Ge, Lt, Le, Eq, Ne. This order differs from the Il
	 * comparison operations, which run Gt, Ge, Eq, Lt, Le, Ne, so the groups cannot be paired by
	 * position.
	 */
	void caseAGtLDNode(AGtLDNode node);
	void caseAGeLDNode(AGeLDNode node);
	void caseALtLDNode(ALtLDNode node);
	void caseALeLDNode(ALeLDNode node);
	void caseAEqLDNode(AEqLDNode node);
	void caseANeLDNode(ANeLDNode node);
	/**
	 * Function, Cal, Jmp, Ret, Pr and Gr LD nodes.
	 */
	void caseAFuncLDNode(AFuncLDNode node);
	void caseACalLDNode(ACalLDNode node);
	void caseAJmpLDNode(AJmpLDNode node);
	void caseARetLDNode(ARetLDNode node);
	void caseAPrLDNode(APrLDNode node);
	void caseAGrLDNode(AGrLDNode node);
	/**
	 * Nine *Idable cases: operand, var ref, func ref, type ref, label ref, label, name, expression
	 * and Sfc action call.
	 */
	void caseAOperandIdable(AOperandIdable node);
	void caseAVarRefIdable(AVarRefIdable node);
	void caseAFuncRefIdable(AFuncRefIdable node);
	void caseATypeRefIdable(ATypeRefIdable node);
	void caseALabelRefIdable(ALabelRefIdable node);
	void caseALabelIdable(ALabelIdable node);
	void caseANameIdable(ANameIdable node);
	void caseAExpIdable(AExpIdable node);
	void caseASfcActionCallIdable(ASfcActionCallIdable node);
	/**
	 * AInput, ACallInput, AOutput and ACallOutput are four separate types.
	 */
	void caseAInput(AInput node);
	void caseACallInput(ACallInput node);
	void caseAOutput(AOutput node);
	void caseACallOutput(ACallOutput node);
	/**
	 * LD param assignments for in and out, separate from the expression-side param assignments
	 * above.
	 */
	void caseAInLDParamAssignment(AInLDParamAssignment node);
	void caseAOutLDParamAssignment(AOutLDParamAssignment node);
	/**
	 * AJumpTarget and ALabelRef are separate from ALabelRefIdable and ALabelIdable above.
	 */
	void caseAJumpTarget(AJumpTarget node);
	void caseALabelRef(ALabelRef node);
	/**
	 * TTkLexicalError is the first TTk case. Like the syntax error nodes, it reaches an
	 * implementation through an ordinary case method, so any reporting is left to that method's
	 * body.
	 */
	void caseTTkLexicalError(TTkLexicalError node);
	/**
	 * Start and end tokens for program, FB and function, followed by TTkReturn.
	 */
	void caseTTkStartProgram(TTkStartProgram node);
	void caseTTkEndProgram(TTkEndProgram node);
	void caseTTkStartFb(TTkStartFb node);
	void caseTTkEndFb(TTkEndFb node);
	void caseTTkStartFunction(TTkStartFunction node);
	void caseTTkEndFunction(TTkEndFunction node);
	void caseTTkReturn(TTkReturn node);
	/**
	 * Operator tokens. TTkDivide, TTkEquals and TTkGreaterThan are classes distinct from TTkDiv,
	 * TTkEq and TTkGt further down, each with its own method.
	 */
	void caseTTkArrow(TTkArrow node);
	void caseTTkOr(TTkOr node);
	void caseTTkXor(TTkXor node);
	void caseTTkAnd(TTkAnd node);
	void caseTTkEquals(TTkEquals node);
	void caseTTkNotEquals(TTkNotEquals node);
	void caseTTkGreaterThan(TTkGreaterThan node);
	void caseTTkLessThan(TTkLessThan node);
	void caseTTkGreaterThanEquals(TTkGreaterThanEquals node);
	void caseTTkLessThanEquals(TTkLessThanEquals node);
	void caseTTkDivide(TTkDivide node);
	void caseTTkMod(TTkMod node);
	void caseTTkNot(TTkNot node);
	void caseTTkPower(TTkPower node);
	void caseTTkNeg(TTkNeg node);
	/**
	 * Control keyword tokens: if, then, elsif, else and end-if; case and end-case; for, do,
	 * end-for, to and by; while, repeat, until and their end tokens; exit.
	 */
	void caseTTkIf(TTkIf node);
	void caseTTkThen(TTkThen node);
	void caseTTkElsif(TTkElsif node);
	void caseTTkElse(TTkElse node);
	void caseTTkEndIf(TTkEndIf node);
	void caseTTkCase(TTkCase node);
	void caseTTkEndCase(TTkEndCase node);
	void caseTTkFor(TTkFor node);
	void caseTTkDo(TTkDo node);
	void caseTTkEndFor(TTkEndFor node);
	void caseTTkTo(TTkTo node);
	void caseTTkBy(TTkBy node);
	void caseTTkWhile(TTkWhile node);
	void caseTTkEndWhile(TTkEndWhile node);
	void caseTTkRepeat(TTkRepeat node);
	void caseTTkUntil(TTkUntil node);
	void caseTTkEndRepeat(TTkEndRepeat node);
	void caseTTkExit(TTkExit node);
	/**
	 * Var-section keyword tokens: var, end-var, read-write, read-only, retain and persistent, then
	 * the input, output, in-out, external, temp and global forms.
	 */
	void caseTTkVar(TTkVar node);
	void caseTTkEndVar(TTkEndVar node);
	void caseTTkReadWrite(TTkReadWrite node);
	void caseTTkReadOnly(TTkReadOnly node);
	void caseTTkRetain(TTkRetain node);
	void caseTTkPersistent(TTkPersistent node);
	void caseTTkVarInput(TTkVarInput node);
	void caseTTkVarOutput(TTkVarOutput node);
	void caseTTkVarInOut(TTkVarInOut node);
	void caseTTkVarExternal(TTkVarExternal node);
	void caseTTkVarTemp(TTkVarTemp node);
	void caseTTkVarGlobal(TTkVarGlobal node);
	/**
	 * TTkConstant, TTkREdge and TTkFEdge are token cases separate from AConstantVarQualifier and
	 * the edge variable nodes.
	 */
	void caseTTkConstant(TTkConstant node);
	void caseTTkREdge(TTkREdge node);
	void caseTTkFEdge(TTkFEdge node);
	/**
	 * TTkAt and TTkAsterix.
	 */
	void caseTTkAt(TTkAt node);
	void caseTTkAsterix(TTkAsterix node);
	/**
	 * Start and end tokens for type blocks.
	 */
	void caseTTkStartType(TTkStartType node);
	void caseTTkEndType(TTkEndType node);
	/**
	 * TTkTrue and TTkFalse are separate classes from TTkBooleanLiteralValue further down.
	 */
	void caseTTkTrue(TTkTrue node);
	void caseTTkFalse(TTkFalse node);
	/**
	 * Elementary type keyword tokens, Bool through Time. TimeOfDay and Tod, and DateAndTime and
	 * Dt, are two pairs of separate token classes, so treating the long and short spellings alike
	 * takes both methods.
	 */
	void caseTTkBool(TTkBool node);
	void caseTTkByte(TTkByte node);
	void caseTTkWord(TTkWord node);
	void caseTTkDword(TTkDword node);
	void caseTTkLword(TTkLword node);
	void caseTTkSint(TTkSint node);
	void caseTTkInt(TTkInt node);
	void caseTTkDint(TTkDint node);
	void caseTTkLint(TTkLint node);
	void caseTTkUsint(TTkUsint node);
	void caseTTkUint(TTkUint node);
	void caseTTkUdint(TTkUdint node);
	void caseTTkUlint(TTkUlint node);
	void caseTTkReal(TTkReal node);
	void caseTTkLreal(TTkLreal node);
	void caseTTkDate(TTkDate node);
	void caseTTkTimeOfDay(TTkTimeOfDay node);
	void caseTTkTod(TTkTod node);
	void caseTTkDateAndTime(TTkDateAndTime node);
	void caseTTkDt(TTkDt node);
	void caseTTkString(TTkString node);
	void caseTTkWstring(TTkWstring node);
	void caseTTkTime(TTkTime node);
	/**
	 * Safe-prefixed type keyword tokens, with the same split into separate classes for timeOfDay
	 * and tod and for dateAndTime and dt.
	 */
	void caseTTkSafebool(TTkSafebool node);
	void caseTTkSafebyte(TTkSafebyte node);
	void caseTTkSafeword(TTkSafeword node);
	void caseTTkSafedword(TTkSafedword node);
	void caseTTkSafelword(TTkSafelword node);
	void caseTTkSafesint(TTkSafesint node);
	void caseTTkSafeint(TTkSafeint node);
	void caseTTkSafedint(TTkSafedint node);
	void caseTTkSafelint(TTkSafelint node);
	void caseTTkSafeusint(TTkSafeusint node);
	void caseTTkSafeuint(TTkSafeuint node);
	void caseTTkSafeudint(TTkSafeudint node);
	void caseTTkSafeulint(TTkSafeulint node);
	void caseTTkSafereal(TTkSafereal node);
	void caseTTkSafelreal(TTkSafelreal node);
	void caseTTkSafedate(TTkSafedate node);
	void caseTTkSafetimeOfDay(TTkSafetimeOfDay node);
	void caseTTkSafetod(TTkSafetod node);
	void caseTTkSafedateAndTime(TTkSafedateAndTime node);
	void caseTTkSafedt(TTkSafedt node);
	void caseTTkSafetime(TTkSafetime node);
	/**
	 * Array, Of, Struct and EndStruct tokens.
	 */
	void caseTTkArray(TTkArray node);
	void caseTTkOf(TTkOf node);
	void caseTTkStruct(TTkStruct node);
	void caseTTkEndStruct(TTkEndStruct node);
	/**
	 * Incomplete input and output location tokens.
	 */
	void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node);
	void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node);
	/**
	 * Il keyword tokens Ld, Ldn, St, Stn, R and S, then Andn, Orn and Xorn.
	 */
	void caseTTkLd(TTkLd node);
	void caseTTkLdn(TTkLdn node);
	void caseTTkSt(TTkSt node);
	void caseTTkStn(TTkStn node);
	void caseTTkR(TTkR node);
	void caseTTkS(TTkS node);
	void caseTTkAndn(TTkAndn node);
	void caseTTkOrn(TTkOrn node);
	void caseTTkXorn(TTkXorn node);
	/**
	 * The Add, Sub, Mul and Div tokens and the Gt through Ne tokens are distinct from TTkPlus,
	 * TTkMinus, TTkDivide, TTkGreaterThan and the other symbol tokens.
	 */
	void caseTTkAdd(TTkAdd node);
	void caseTTkSub(TTkSub node);
	void caseTTkMul(TTkMul node);
	void caseTTkDiv(TTkDiv node);
	void caseTTkGt(TTkGt node);
	void caseTTkGe(TTkGe node);
	void caseTTkEq(TTkEq node);
	void caseTTkLt(TTkLt node);
	void caseTTkLe(TTkLe node);
	void caseTTkNe(TTkNe node);
	/**
	 * Call, return and jump token families, three tokens each.
	 */
	void caseTTkCal(TTkCal node);
	void caseTTkCalc(TTkCalc node);
	void caseTTkCalcn(TTkCalcn node);
	void caseTTkRet(TTkRet node);
	void caseTTkRetc(TTkRetc node);
	void caseTTkRetcn(TTkRetcn node);
	void caseTTkJmp(TTkJmp node);
	void caseTTkJmpc(TTkJmpc node);
	void caseTTkJmpcn(TTkJmpcn node);
	/**
	 * Configuration, resource and task tokens: var access, start and end configuration, start and
	 * end resource, var config, start task, single, interval, priority, with, rising, falling,
	 * WdTime, WdSensitivity, on and non-retain.
	 */
	void caseTTkVarAccess(TTkVarAccess node);
	void caseTTkStartConfiguration(TTkStartConfiguration node);
	void caseTTkEndConfiguration(TTkEndConfiguration node);
	void caseTTkStartResource(TTkStartResource node);
	void caseTTkEndResource(TTkEndResource node);
	void caseTTkVarConfig(TTkVarConfig node);
	void caseTTkStartTask(TTkStartTask node);
	void caseTTkSingle(TTkSingle node);
	void caseTTkInterval(TTkInterval node);
	void caseTTkPriority(TTkPriority node);
	void caseTTkWith(TTkWith node);
	void caseTTkRising(TTkRising node);
	void caseTTkFalling(TTkFalling node);
	void caseTTkWdTime(TTkWdTime node);
	void caseTTkWdSensitivity(TTkWdSensitivity node);
	void caseTTkOn(TTkOn node);
	void caseTTkNonRetain(TTkNonRetain node);
	/**
	 * Action, step and transition start and end tokens, followed by from and initial step.
	 */
	void caseTTkAction(TTkAction node);
	void caseTTkEndAction(TTkEndAction node);
	void caseTTkStep(TTkStep node);
	void caseTTkEndStep(TTkEndStep node);
	void caseTTkTransition(TTkTransition node);
	void caseTTkEndTransition(TTkEndTransition node);
	void caseTTkFrom(TTkFrom node);
	void caseTTkInitialStep(TTkInitialStep node);
	/**
	 * TTkEn and TTkEno.
	 */
	void caseTTkEn(TTkEn node);
	void caseTTkEno(TTkEno node);
	/**
	 * TTkExtension and TTkEol.
	 */
	void caseTTkExtension(TTkExtension node);
	void caseTTkEol(TTkEol node);
	/**
	 * Literal tokens for time, time of day, date, and date and time.
	 */
	void caseTTkTimeLiteral(TTkTimeLiteral node);
	void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node);
	void caseTTkDateLiteral(TTkDateLiteral node);
	void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node);
	/**
	 * Integer literal tokens: decimal, binary, octal and hex, each followed by a Qualified
	 * variant, then the real qualified and real literal tokens.
	 */
	void caseTTkInteger(TTkInteger node);
	void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node);
	void caseTTkBinaryInteger(TTkBinaryInteger node);
	void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node);
	void caseTTkOctalInteger(TTkOctalInteger node);
	void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node);
	void caseTTkHexInteger(TTkHexInteger node);
	void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node);
	void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node);
	void caseTTkRealLiteral(TTkRealLiteral node);
	/**
	 * TTkBooleanLiteralValue is separate from TTkTrue and TTkFalse.
	 */
	void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node);
	/**
	 * Punctuation tokens, from colon and assign through underscore.
	 */
	void caseTTkColon(TTkColon node);
	void caseTTkAssign(TTkAssign node);
	void caseTTkSemicolon(TTkSemicolon node);
	void caseTTkLParen(TTkLParen node);
	void caseTTkRParen(TTkRParen node);
	void caseTTkDots(TTkDots node);
	void caseTTkPlus(TTkPlus node);
	void caseTTkMinus(TTkMinus node);
	void caseTTkComma(TTkComma node);
	void caseTTkHash(TTkHash node);
	void caseTTkLsbracket(TTkLsbracket node);
	void caseTTkRsbracket(TTkRsbracket node);
	void caseTTkApostraphe(TTkApostraphe node);
	void caseTTkQuote(TTkQuote node);
	void caseTTkDollar(TTkDollar node);
	void caseTTkPeriod(TTkPeriod node);
	void caseTTkUnderscore(TTkUnderscore node);
	/**
	 * Identifier and character tokens. TTkConvIdentifier is a separate class from TTkIdentifier.
	 */
	void caseTTkIdentifier(TTkIdentifier node);
	void caseTTkSingleByteCharacter(TTkSingleByteCharacter node);
	void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node);
	void caseTTkConvIdentifier(TTkConvIdentifier node);
	void caseTTkComment(TTkComment node);
	void caseTTkPragma(TTkPragma node);
	void caseTTkIgnore(TTkIgnore node);
	/**
	 * LD symbol tokens: prime input and output, Noc, Ncc, coil, func, NCoil, Pr, Gr, Ptsc, Ntsc,
	 * SCoil, RsCoil, PtsCoil and NtsCoil.
	 */
	void caseTTkPrimeInput(TTkPrimeInput node);
	void caseTTkPrimeOutput(TTkPrimeOutput node);
	void caseTTkNoc(TTkNoc node);
	void caseTTkNcc(TTkNcc node);
	void caseTTkCoil(TTkCoil node);
	void caseTTkFunc(TTkFunc node);
	void caseTTkNCoil(TTkNCoil node);
	void caseTTkPr(TTkPr node);
	void caseTTkGr(TTkGr node);
	void caseTTkPtsc(TTkPtsc node);
	void caseTTkNtsc(TTkNtsc node);
	void caseTTkSCoil(TTkSCoil node);
	void caseTTkRsCoil(TTkRsCoil node);
	void caseTTkPtsCoil(TTkPtsCoil node);
	void caseTTkNtsCoil(TTkNtsCoil node);
	/**
	 * Rung and EndRung tokens, separate from the ALDRung node.
	 */
	void caseTTkRung(TTkRung node);
	void caseTTkEndRung(TTkEndRung node);
	/**
	 * Divergent and convergent tokens, separate from ADivergentSfcNode and AConvergentSfcNode.
	 */
	void caseTTkDivergent(TTkDivergent node);
	void caseTTkConvergent(TTkConvergent node);
	/**
	 * caseEOF is the last of the 716 case methods.
	 */
	void caseEOF(EOF node);
}
