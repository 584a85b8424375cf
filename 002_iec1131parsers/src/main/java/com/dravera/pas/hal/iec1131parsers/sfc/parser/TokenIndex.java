package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkEno;
import com.dravera.pas.hal.iec1131parsers.node.TTkEq;
import com.dravera.pas.hal.iec1131parsers.node.TTkEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkExit;
import com.dravera.pas.hal.iec1131parsers.node.TTkExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkFEdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalling;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalse;
import com.dravera.pas.hal.iec1131parsers.node.TTkFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkFrom;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkGt;
import com.dravera.pas.hal.iec1131parsers.node.TTkHash;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkIf;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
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
 * Subclasses AnalysisAdapter with one override per token class. Each override ignores its node
 * argument and only stores a constant. One instance can therefore be reused across many tokens, as
 * long as index is read after each visit and before the next.
 */
class TokenIndex extends AnalysisAdapter {
    /**
     * Package-private and mutable, it holds the number for the last token visited. It starts at
     * Java's default of 0, which is the same value the lexical-error case stores, so a reading
     * taken before any case method has run looks like a lexical error. Nothing here resets it, so
     * a stale value survives any visit that does not reach a case method of this class.
     */
    int index;
    
    /**
     * Lexical errors take 0, the first slot of the dense range 0 to 205. For example, visiting a
     * TTkLexicalError node and then reading index gives 0.
     */
    @Override public void caseTTkLexicalError(TTkLexicalError node)
            { index = 0; }
    /**
     * Values 1 to 6 cover the start and end tokens of programs, function blocks and functions.
     * Each start token is numbered directly before its matching end token, so the pairs are 1/2,
     * 3/4 and 5/6.
     */
    @Override public void caseTTkStartProgram(TTkStartProgram node)
            { index = 1; }
    @Override public void caseTTkEndProgram(TTkEndProgram node)
            { index = 2; }
    @Override public void caseTTkStartFb(TTkStartFb node)
            { index = 3; }
    @Override public void caseTTkEndFb(TTkEndFb node)
            { index = 4; }
    @Override public void caseTTkStartFunction(TTkStartFunction node)
            { index = 5; }
    @Override public void caseTTkEndFunction(TTkEndFunction node)
            { index = 6; }
    /**
     * Return takes 7 here, while the separate TTkRet class further down gets 134, so the two count
     * as distinct kinds under this mapping.
     */
    @Override public void caseTTkReturn(TTkReturn node)
            { index = 7; }
    /**
     * Arrow is 8. Operators follow from 9 to 22 in this order: or, xor, and, six comparisons,
     * divide, mod, not, power and neg. Plus, minus and asterisk are not in this block; they get
     * 191, 192 and 57.
     */
    @Override public void caseTTkArrow(TTkArrow node)
            { index = 8; }
    /**
     * Or gets 9 while TTkOrn gets 119. A negated form is its own token class with its own number
     * and is not derived from the plain one.
     */
    @Override public void caseTTkOr(TTkOr node)
            { index = 9; }
    @Override public void caseTTkXor(TTkXor node)
            { index = 10; }
    @Override public void caseTTkAnd(TTkAnd node)
            { index = 11; }
    @Override public void caseTTkEquals(TTkEquals node)
            { index = 12; }
    @Override public void caseTTkNotEquals(TTkNotEquals node)
            { index = 13; }
    /**
     * TTkGreaterThan takes 14 and TTkGt takes 125. They are different classes, so any lookup by
     * index treats them separately. The same split holds for the other comparison pairs: 12/127,
     * 13/130, 15/128, 16/126 and 17/129.
     */
    @Override public void caseTTkGreaterThan(TTkGreaterThan node)
            { index = 14; }
    @Override public void caseTTkLessThan(TTkLessThan node)
            { index = 15; }
    @Override public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
            { index = 16; }
    @Override public void caseTTkLessThanEquals(TTkLessThanEquals node)
            { index = 17; }
    /**
     * Divide is 18 and the separate TTkDiv class is 124. As with the comparisons, similar-looking
     * tokens never share a number.
     */
    @Override public void caseTTkDivide(TTkDivide node)
            { index = 18; }
    @Override public void caseTTkMod(TTkMod node)
            { index = 19; }
    @Override public void caseTTkNot(TTkNot node)
            { index = 20; }
    @Override public void caseTTkPower(TTkPower node)
            { index = 21; }
    /**
     * Neg at 22 closes the operator block, and the next value, 23, opens the conditional keywords.
     */
    @Override public void caseTTkNeg(TTkNeg node)
            { index = 22; }
    /**
     * Values 23 to 27 are the if-statement keywords in source order: if, then, elsif, else,
     * end-if. A token run TTkIf, TTkThen, TTkEndIf therefore leaves index at 23, 24 and 27 after
     * each visit in turn.
     */
    @Override public void caseTTkIf(TTkIf node)
            { index = 23; }
    @Override public void caseTTkThen(TTkThen node)
            { index = 24; }
    @Override public void caseTTkElsif(TTkElsif node)
            { index = 25; }
    @Override public void caseTTkElse(TTkElse node)
            { index = 26; }
    @Override public void caseTTkEndIf(TTkEndIf node)
            { index = 27; }
    /**
     * Case and end-case take 28 and 29. TTkOf is numbered far away at 107, next to TTkArray.
     */
    @Override public void caseTTkCase(TTkCase node)
            { index = 28; }
    @Override public void caseTTkEndCase(TTkEndCase node)
            { index = 29; }
    /**
     * Values 30 to 34 cover for, do, end-for, to and by in that order. End-for at 32 is therefore
     * numbered before to at 33 and by at 34, which is not their order in source text.
     */
    @Override public void caseTTkFor(TTkFor node)
            { index = 30; }
    @Override public void caseTTkDo(TTkDo node)
            { index = 31; }
    @Override public void caseTTkEndFor(TTkEndFor node)
            { index = 32; }
    @Override public void caseTTkTo(TTkTo node)
            { index = 33; }
    @Override public void caseTTkBy(TTkBy node)
            { index = 34; }
    /**
     * While and end-while take 35 and 36. Repeat, until and end-repeat take 37 to 39, and exit
     * takes 40, the last value before the variable tokens.
     */
    @Override public void caseTTkWhile(TTkWhile node)
            { index = 35; }
    @Override public void caseTTkEndWhile(TTkEndWhile node)
            { index = 36; }
    @Override public void caseTTkRepeat(TTkRepeat node)
            { index = 37; }
    @Override public void caseTTkUntil(TTkUntil node)
            { index = 38; }
    @Override public void caseTTkEndRepeat(TTkEndRepeat node)
            { index = 39; }
    @Override public void caseTTkExit(TTkExit node)
            { index = 40; }
    /**
     * Values 41 to 53 cover var and end-var, the read-write, read-only, retain and persistent
     * qualifiers at 43 to 46, six section openers at 47 to 52, and constant at 53. TTkVarAccess,
     * TTkVarConfig and TTkNonRetain sit elsewhere, at 140, 145 and 156.
     */
    @Override public void caseTTkVar(TTkVar node)
            { index = 41; }
    @Override public void caseTTkEndVar(TTkEndVar node)
            { index = 42; }
    @Override public void caseTTkReadWrite(TTkReadWrite node)
            { index = 43; }
    @Override public void caseTTkReadOnly(TTkReadOnly node)
            { index = 44; }
    @Override public void caseTTkRetain(TTkRetain node)
            { index = 45; }
    @Override public void caseTTkPersistent(TTkPersistent node)
            { index = 46; }
    /**
     * The six section openers run input 47, output 48, in-out 49, external 50, temp 51 and global
     * 52, with no gaps.
     */
    @Override public void caseTTkVarInput(TTkVarInput node)
            { index = 47; }
    @Override public void caseTTkVarOutput(TTkVarOutput node)
            { index = 48; }
    @Override public void caseTTkVarInOut(TTkVarInOut node)
            { index = 49; }
    @Override public void caseTTkVarExternal(TTkVarExternal node)
            { index = 50; }
    @Override public void caseTTkVarTemp(TTkVarTemp node)
            { index = 51; }
    @Override public void caseTTkVarGlobal(TTkVarGlobal node)
            { index = 52; }
    @Override public void caseTTkConstant(TTkConstant node)
            { index = 53; }
    /**
     * TTkREdge and TTkFEdge take 54 and 55. The differently named TTkRising and TTkFalling classes
     * take 151 and 152, so the two pairs never collide.
     */
    @Override public void caseTTkREdge(TTkREdge node)
            { index = 54; }
    @Override public void caseTTkFEdge(TTkFEdge node)
            { index = 55; }
    /**
     * At is 56 and asterisk is 57. TTkAsterix is the only star token in the mapping and sits far
     * from plus and minus at 191 and 192.
     */
    @Override public void caseTTkAt(TTkAt node)
            { index = 56; }
    @Override public void caseTTkAsterix(TTkAsterix node)
            { index = 57; }
    /**
     * Type block start and end take 58 and 59, the last pair before the literal keywords and data
     * type keywords begin.
     */
    @Override public void caseTTkStartType(TTkStartType node)
            { index = 58; }
    @Override public void caseTTkEndType(TTkEndType node)
            { index = 59; }
    /**
     * True and false take 60 and 61. TTkBooleanLiteralValue is a distinct class with 184, so all
     * three stay apart.
     */
    @Override public void caseTTkTrue(TTkTrue node)
            { index = 60; }
    @Override public void caseTTkFalse(TTkFalse node)
            { index = 61; }
    /**
     * Elementary type keywords run from 62 to 84. They start with bool, then byte to lword at 63
     * to 66, signed sint to lint at 67 to 70, unsigned usint to ulint at 71 to 74, real and lreal
     * at 75 and 76, and then the date and time names.
     */
    @Override public void caseTTkBool(TTkBool node)
            { index = 62; }
    @Override public void caseTTkByte(TTkByte node)
            { index = 63; }
    @Override public void caseTTkWord(TTkWord node)
            { index = 64; }
    @Override public void caseTTkDword(TTkDword node)
            { index = 65; }
    @Override public void caseTTkLword(TTkLword node)
            { index = 66; }
    @Override public void caseTTkSint(TTkSint node)
            { index = 67; }
    @Override public void caseTTkInt(TTkInt node)
            { index = 68; }
    @Override public void caseTTkDint(TTkDint node)
            { index = 69; }
    @Override public void caseTTkLint(TTkLint node)
            { index = 70; }
    @Override public void caseTTkUsint(TTkUsint node)
            { index = 71; }
    @Override public void caseTTkUint(TTkUint node)
            { index = 72; }
    @Override public void caseTTkUdint(TTkUdint node)
            { index = 73; }
    @Override public void caseTTkUlint(TTkUlint node)
            { index = 74; }
    @Override public void caseTTkReal(TTkReal node)
            { index = 75; }
    @Override public void caseTTkLreal(TTkLreal node)
            { index = 76; }
    /**
     * Date and time names fill 77 to 81, and the long and short forms are separate classes. For
     * example, TTkTimeOfDay is 78 and TTkTod is 79, and TTkDateAndTime is 80 and TTkDt is 81.
     */
    @Override public void caseTTkDate(TTkDate node)
            { index = 77; }
    @Override public void caseTTkTimeOfDay(TTkTimeOfDay node)
            { index = 78; }
    @Override public void caseTTkTod(TTkTod node)
            { index = 79; }
    @Override public void caseTTkDateAndTime(TTkDateAndTime node)
            { index = 80; }
    @Override public void caseTTkDt(TTkDt node)
            { index = 81; }
    /**
     * String and wide string take 82 and 83, and time at 84 ends the plain type block.
     */
    @Override public void caseTTkString(TTkString node)
            { index = 82; }
    @Override public void caseTTkWstring(TTkWstring node)
            { index = 83; }
    @Override public void caseTTkTime(TTkTime node)
            { index = 84; }
    /**
     * The Safe-prefixed type keywords take 85 to 105 and follow the plain block in the same order.
     * From bool through dt, each Safe index is the plain index plus 23, for example bool 62 to 85
     * and dt 81 to 104.
     */
    @Override public void caseTTkSafebool(TTkSafebool node)
            { index = 85; }
    @Override public void caseTTkSafebyte(TTkSafebyte node)
            { index = 86; }
    @Override public void caseTTkSafeword(TTkSafeword node)
            { index = 87; }
    @Override public void caseTTkSafedword(TTkSafedword node)
            { index = 88; }
    @Override public void caseTTkSafelword(TTkSafelword node)
            { index = 89; }
    @Override public void caseTTkSafesint(TTkSafesint node)
            { index = 90; }
    @Override public void caseTTkSafeint(TTkSafeint node)
            { index = 91; }
    @Override public void caseTTkSafedint(TTkSafedint node)
            { index = 92; }
    @Override public void caseTTkSafelint(TTkSafelint node)
            { index = 93; }
    @Override public void caseTTkSafeusint(TTkSafeusint node)
            { index = 94; }
    @Override public void caseTTkSafeuint(TTkSafeuint node)
            { index = 95; }
    @Override public void caseTTkSafeudint(TTkSafeudint node)
            { index = 96; }
    @Override public void caseTTkSafeulint(TTkSafeulint node)
            { index = 97; }
    @Override public void caseTTkSafereal(TTkSafereal node)
            { index = 98; }
    @Override public void caseTTkSafelreal(TTkSafelreal node)
            { index = 99; }
    @Override public void caseTTkSafedate(TTkSafedate node)
            { index = 100; }
    @Override public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
            { index = 101; }
    @Override public void caseTTkSafetod(TTkSafetod node)
            { index = 102; }
    @Override public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
            { index = 103; }
    @Override public void caseTTkSafedt(TTkSafedt node)
            { index = 104; }
    /**
     * There is no Safe string or wide string, so Safetime gets 105, only 21 above plain time at 84
     * rather than 23 above it.
     */
    @Override public void caseTTkSafetime(TTkSafetime node)
            { index = 105; }
    /**
     * Array and of take 106 and 107, and struct and end-struct take 108 and 109, each start
     * directly before its end.
     */
    @Override public void caseTTkArray(TTkArray node)
            { index = 106; }
    @Override public void caseTTkOf(TTkOf node)
            { index = 107; }
    @Override public void caseTTkStruct(TTkStruct node)
            { index = 108; }
    @Override public void caseTTkEndStruct(TTkEndStruct node)
            { index = 109; }
    /**
     * The incomplete input and output location tokens take 110 and 111, just before the block of
     * short mnemonics.
     */
    @Override public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
            { index = 110; }
    @Override public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
            { index = 111; }
    /**
     * Values 112 to 139 are short mnemonic tokens. Load and store with their n-suffixed forms take
     * 112 to 115, then TTkR and TTkS take 116 and 117, followed by the n-suffixed logic forms,
     * arithmetic, comparisons, and the call, return and jump families.
     */
    @Override public void caseTTkLd(TTkLd node)
            { index = 112; }
    @Override public void caseTTkLdn(TTkLdn node)
            { index = 113; }
    @Override public void caseTTkSt(TTkSt node)
            { index = 114; }
    @Override public void caseTTkStn(TTkStn node)
            { index = 115; }
    @Override public void caseTTkR(TTkR node)
            { index = 116; }
    @Override public void caseTTkS(TTkS node)
            { index = 117; }
    /**
     * Andn, orn and xorn take 118 to 120. Unlike the Safe types, no fixed offset links them to and
     * at 11, or at 9 and xor at 10.
     */
    @Override public void caseTTkAndn(TTkAndn node)
            { index = 118; }
    @Override public void caseTTkOrn(TTkOrn node)
            { index = 119; }
    @Override public void caseTTkXorn(TTkXorn node)
            { index = 120; }
    /**
     * Add, sub, mul and div take 121 to 124. They share no number with plus at 191, minus at 192,
     * asterisk at 57 or divide at 18.
     */
    @Override public void caseTTkAdd(TTkAdd node)
            { index = 121; }
    @Override public void caseTTkSub(TTkSub node)
            { index = 122; }
    @Override public void caseTTkMul(TTkMul node)
            { index = 123; }
    @Override public void caseTTkDiv(TTkDiv node)
            { index = 124; }
    /**
     * The comparison mnemonics take 125 to 130 in the order gt, ge, eq, lt, le, ne. This differs
     * from the order of the word-named comparisons at 12 to 17, which run equals, not-equals,
     * greater, less, greater-or-equal, less-or-equal.
     */
    @Override public void caseTTkGt(TTkGt node)
            { index = 125; }
    @Override public void caseTTkGe(TTkGe node)
            { index = 126; }
    @Override public void caseTTkEq(TTkEq node)
            { index = 127; }
    @Override public void caseTTkLt(TTkLt node)
            { index = 128; }
    @Override public void caseTTkLe(TTkLe node)
            { index = 129; }
    @Override public void caseTTkNe(TTkNe node)
            { index = 130; }
    /**
     * Call, return and jump each come as three classes with the suffixes none, c and cn, numbered
     * consecutively: cal at 131 to 133, ret at 134 to 136 and jmp at 137 to 139.
     */
    @Override public void caseTTkCal(TTkCal node)
            { index = 131; }
    @Override public void caseTTkCalc(TTkCalc node)
            { index = 132; }
    @Override public void caseTTkCalcn(TTkCalcn node)
            { index = 133; }
    @Override public void caseTTkRet(TTkRet node)
            { index = 134; }
    @Override public void caseTTkRetc(TTkRetc node)
            { index = 135; }
    @Override public void caseTTkRetcn(TTkRetcn node)
            { index = 136; }
    @Override public void caseTTkJmp(TTkJmp node)
            { index = 137; }
    @Override public void caseTTkJmpc(TTkJmpc node)
            { index = 138; }
    @Override public void caseTTkJmpcn(TTkJmpcn node)
            { index = 139; }
    /**
     * TTkVarAccess takes 140 and sits next to the configuration tokens, not with the section
     * openers at 47 to 52.
     */
    @Override public void caseTTkVarAccess(TTkVarAccess node)
            { index = 140; }
    /**
     * Configuration and resource start and end pairs take 141 to 144, each start directly before
     * its end, and TTkVarConfig follows at 145.
     */
    @Override public void caseTTkStartConfiguration(TTkStartConfiguration node)
            { index = 141; }
    @Override public void caseTTkEndConfiguration(TTkEndConfiguration node)
            { index = 142; }
    @Override public void caseTTkStartResource(TTkStartResource node)
            { index = 143; }
    @Override public void caseTTkEndResource(TTkEndResource node)
            { index = 144; }
    @Override public void caseTTkVarConfig(TTkVarConfig node)
            { index = 145; }
    /**
     * From TTkStartTask at 146 through TTkNonRetain at 156 the values run without gaps. In order
     * they are single, interval, priority, with, rising, falling, TTkWdTime, TTkWdSensitivity and
     * on.
     */
    @Override public void caseTTkStartTask(TTkStartTask node)
            { index = 146; }
    @Override public void caseTTkSingle(TTkSingle node)
            { index = 147; }
    @Override public void caseTTkInterval(TTkInterval node)
            { index = 148; }
    @Override public void caseTTkPriority(TTkPriority node)
            { index = 149; }
    @Override public void caseTTkWith(TTkWith node)
            { index = 150; }
    @Override public void caseTTkRising(TTkRising node)
            { index = 151; }
    @Override public void caseTTkFalling(TTkFalling node)
            { index = 152; }
    @Override public void caseTTkWdTime(TTkWdTime node)
            { index = 153; }
    @Override public void caseTTkWdSensitivity(TTkWdSensitivity node)
            { index = 154; }
    @Override public void caseTTkOn(TTkOn node)
            { index = 155; }
    @Override public void caseTTkNonRetain(TTkNonRetain node)
            { index = 156; }
    /**
     * Values 157 to 166 cover action, step and transition blocks, each start right before its end
     * at 157/158, 159/160 and 161/162. They are followed by from at 163, initial step at 164,
     * divergent at 165 and convergent at 166.
     */
    @Override public void caseTTkAction(TTkAction node)
            { index = 157; }
    @Override public void caseTTkEndAction(TTkEndAction node)
            { index = 158; }
    @Override public void caseTTkStep(TTkStep node)
            { index = 159; }
    @Override public void caseTTkEndStep(TTkEndStep node)
            { index = 160; }
    @Override public void caseTTkTransition(TTkTransition node)
            { index = 161; }
    @Override public void caseTTkEndTransition(TTkEndTransition node)
            { index = 162; }
    @Override public void caseTTkFrom(TTkFrom node)
            { index = 163; }
    @Override public void caseTTkInitialStep(TTkInitialStep node)
            { index = 164; }
    @Override public void caseTTkDivergent(TTkDivergent node)
            { index = 165; }
    @Override public void caseTTkConvergent(TTkConvergent node)
            { index = 166; }
    /**
     * En and eno take 167 and 168, and extension takes 169, just before the literal tokens.
     */
    @Override public void caseTTkEn(TTkEn node)
            { index = 167; }
    @Override public void caseTTkEno(TTkEno node)
            { index = 168; }
    @Override public void caseTTkExtension(TTkExtension node)
            { index = 169; }
    /**
     * Time, time-of-day, date and date-and-time literals take 170 to 173. These are separate from
     * the type keywords for the same names at 84, 78, 77 and 80.
     */
    @Override public void caseTTkTimeLiteral(TTkTimeLiteral node)
            { index = 170; }
    @Override public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
            { index = 171; }
    @Override public void caseTTkDateLiteral(TTkDateLiteral node)
            { index = 172; }
    @Override public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
            { index = 173; }
    /**
     * Integer literal tokens take 174 to 181 in pairs, each plain form followed by its qualified
     * form: decimal 174/175, binary 176/177, octal 178/179 and hex 180/181.
     */
    @Override public void caseTTkInteger(TTkInteger node)
            { index = 174; }
    @Override public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
            { index = 175; }
    @Override public void caseTTkBinaryInteger(TTkBinaryInteger node)
            { index = 176; }
    @Override public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
            { index = 177; }
    @Override public void caseTTkOctalInteger(TTkOctalInteger node)
            { index = 178; }
    @Override public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
            { index = 179; }
    @Override public void caseTTkHexInteger(TTkHexInteger node)
            { index = 180; }
    @Override public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
            { index = 181; }
    /**
     * Real literals come qualified first at 182 and plain second at 183, the reverse of the
     * integer pairs just above.
     */
    @Override public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
            { index = 182; }
    @Override public void caseTTkRealLiteral(TTkRealLiteral node)
            { index = 183; }
    /**
     * TTkBooleanLiteralValue at 184 is the last literal slot, and punctuation starts at 185.
     */
    @Override public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
            { index = 184; }
    /**
     * Punctuation takes 185 to 201. In order it is colon, assign, semicolon, the parentheses,
     * dots, plus, minus, comma, hash, the square brackets, apostrophe, quote, dollar, period and
     * underscore.
     */
    @Override public void caseTTkColon(TTkColon node)
            { index = 185; }
    @Override public void caseTTkAssign(TTkAssign node)
            { index = 186; }
    @Override public void caseTTkSemicolon(TTkSemicolon node)
            { index = 187; }
    /**
     * Left parenthesis comes directly before right at 188 and 189, and the square brackets do the
     * same at 195 and 196. In both cases the opener's index plus one gives its closer.
     */
    @Override public void caseTTkLParen(TTkLParen node)
            { index = 188; }
    @Override public void caseTTkRParen(TTkRParen node)
            { index = 189; }
    @Override public void caseTTkDots(TTkDots node)
            { index = 190; }
    @Override public void caseTTkPlus(TTkPlus node)
            { index = 191; }
    @Override public void caseTTkMinus(TTkMinus node)
            { index = 192; }
    @Override public void caseTTkComma(TTkComma node)
            { index = 193; }
    @Override public void caseTTkHash(TTkHash node)
            { index = 194; }
    @Override public void caseTTkLsbracket(TTkLsbracket node)
            { index = 195; }
    @Override public void caseTTkRsbracket(TTkRsbracket node)
            { index = 196; }
    @Override public void caseTTkApostraphe(TTkApostraphe node)
            { index = 197; }
    @Override public void caseTTkQuote(TTkQuote node)
            { index = 198; }
    @Override public void caseTTkDollar(TTkDollar node)
            { index = 199; }
    @Override public void caseTTkPeriod(TTkPeriod node)
            { index = 200; }
    @Override public void caseTTkUnderscore(TTkUnderscore node)
            { index = 201; }
    /**
     * Identifier takes 202, the single- and double-byte character tokens take 203 and 204, and
     * TTkConvIdentifier takes 205, the top of the ordinary range.
     */
    @Override public void caseTTkIdentifier(TTkIdentifier node)
            { index = 202; }
    @Override public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
            { index = 203; }
    @Override public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
            { index = 204; }
    @Override public void caseTTkConvIdentifier(TTkConvIdentifier node)
            { index = 205; }
    @Override public void caseTTkComment(TTkComment node)
            { index = -2; }
    @Override public void caseTTkPragma(TTkPragma node)
            { index = -3; }
    /**
     * End of input takes 206, one past the last ordinary token at 205. This makes the non-negative
     * range 0 to 206, which holds 207 distinct values, one per class that gets a non-negative
     * number.
     */
    @Override public void caseEOF(EOF node)
            { index = 206; }
    
}
