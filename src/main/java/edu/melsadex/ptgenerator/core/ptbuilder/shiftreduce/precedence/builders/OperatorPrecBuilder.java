/*
 * Builds operator-precedence parse tables for grammars with no epsilon rules and no two adjacent
 * non-terminals on a right side. Three boolean relations are derived from the rules: equal from
 * neighbouring terminals, less as P times the transitive closure of R, and greater as the
 * transposed closure times P. These are merged into a table of PrecRel sets, with the stack bottom
 * as an extra row and the trailer as an extra column. After checkPrecRelTableUnity accepts that
 * table, it feeds both the shift table and the reduce table, which getPrecParseTable joins into
 * one PrecParseTable. Every entry point rechecks the grammar class and recomputes the relations
 * from scratch.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;
import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotPrecGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.WrongGrammarClassException;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.grammar.TGramSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.CFRuleWithNum;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecParseTable;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRel;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRowMark;
import edu.melsadex.ptgenerator.core.utilities.BooleanMatrix;
import edu.melsadex.ptgenerator.core.utilities.CFGrammarUtilities;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;
import edu.melsadex.ptgenerator.core.utilities.SkeletonGrammar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class OperatorPrecBuilder extends PrecBuilder {

    /**
     * Shared non-terminal with alias "C". getShiftTable appends it to every shift-table row mark
     * that begins with a terminal.
     */
    public static final NGramSymbol nTermOrEmpty;

    static {
        // The NGramSymbol constructor throws a checked exception. It is rethrown unchecked, so a
        // bad alias makes class initialisation fail and the field is never left unset.
        try {
            nTermOrEmpty = new NGramSymbol("C");
        } catch (InvalidAliasException ignored) {
            throw new RuntimeException(
                      "Failed to initialize OperatorPrecBuilder class");
        }
    }

    /**
     * Walks each right side as consecutive pairs and returns true at the first pair of two
     * non-terminals. For example, A -> B C gives true, while A -> B + C does not. Right sides of
     * length zero or one never enter the pair loop. A null grammar throws NullPointerException,
     * and an invalid one throws InvalidGrammarException.
     */
    public static boolean containsAdjacentNTerms(CFGrammar grammar) throws
                                   NullPointerException,
                                   InvalidGrammarException
    {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }
        for (CFRule rule : grammar.getRules()) {
            GramSymbol curSymbol = null;
            Iterator<GramSymbol> iterator = rule.getRight().iterator();
            if (iterator.hasNext()) {
                curSymbol = iterator.next();
            }
            while (iterator.hasNext()) {
                GramSymbol predSymbol = curSymbol;
                curSymbol = iterator.next();
                if ((predSymbol instanceof NGramSymbol) &&
                    (curSymbol instanceof NGramSymbol))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The adjacency check runs first and performs the null and validity checks. Because of
     * short-circuit evaluation, containsEpsilonRule runs only on a valid grammar without adjacent
     * non-terminals.
     */
    public static boolean isOperatorGrammar(CFGrammar grammar) throws
                                   NullPointerException,
                                   InvalidGrammarException
    {
        return
           !containsAdjacentNTerms(grammar) &&
           !CFGrammarUtilities.containsEpsilonRule(grammar);
    }

    /*
     * EQ[a][b] == 1 <=> terminals a and b are adjacent in the right side
     * of some rule once its non-terminals are dropped.
     */
    protected static BooleanMatrix<TGramSymbol> getEquiv(CFGrammar grammar) throws
                                                    NullPointerException,
                                                    InvalidGrammarException,
                                                    WrongGrammarClassException
    {
        // Because of this guard, every right side is non-empty and, once non-terminals are
        // dropped, holds only terminals, which the casts below depend on.
        if (!isOperatorGrammar(grammar)) {
            throw new WrongGrammarClassException();
        }
        List<TGramSymbol> marks =
                   new ArrayList<TGramSymbol>(grammar.gettSymbols());
        BooleanMatrix<TGramSymbol> equiv =
                               new BooleanMatrix<TGramSymbol>(marks);
        for (CFRule rule : grammar.getRules()) {
            // A copy is made because non-terminals are removed in place, and the rule's own right
            // side must stay untouched.
            List<GramSymbol> right =
                      new ArrayList<GramSymbol>(rule.getRight());
            Iterator<GramSymbol> it = right.iterator();
            while (it.hasNext()) {
                if (it.next() instanceof NGramSymbol) {
                    it.remove();
                }
            }
            // Each neighbouring pair of remaining terminals is marked. For example, F -> ( E )
            // leaves [(, )] and sets EQ[(][)], and A -> a B b C c sets EQ[a][b] and EQ[b][c]. The
            // matrix covers terminals only, so the stack bottom and the trailer get no equal
            // relation.
            for (int i = 1; i < right.size(); i++) {
                equiv.setCell(
                          (TGramSymbol)right.get(i - 1),
                          (TGramSymbol)right.get(i),
                          1);
            }
        }
        return equiv;
    }

    /* Let:
     *   coli - N_i; rowj - T_j;
     *   coli - S (start symbol); rowj - $ (STACK_BOTTOM);
     *
     * Pij == 1 <=> T_j is immediately followed by N_i in the right side
     *              of some rule, or T_j = $ and N_i = S.
     */
    private static BooleanMatrix<AbstractSymbol> getLessPMatrix(CFGrammar grammar) {
        List<AbstractSymbol> marks =
                   new ArrayList<AbstractSymbol>(grammar.getnSymbols());
        marks.addAll(grammar.gettSymbols());
        // This mark list (non-terminals, then terminals, then the stack bottom) is the same one
        // getLessRMatrix builds. That keeps rows and columns aligned when getLess multiplies the
        // two matrices.
        marks.add(StackSymbol.STACK_BOTTOM);
        BooleanMatrix<AbstractSymbol> pMatrix =
                                      new BooleanMatrix<AbstractSymbol>(marks);
        // This seeds $ <. S, which later gives the stack-bottom row its less relations.
        pMatrix.setCell(StackSymbol.STACK_BOTTOM,
                        grammar.getStartSymbol(), 1);
        for (CFRule rule : grammar.getRules()) {
            GramSymbol curSymbol = null;
            Iterator<GramSymbol> it = rule.getRight().iterator();
            if (it.hasNext()) {
                curSymbol = it.next();
            }
            while (it.hasNext()) {
                GramSymbol predSymbol = curSymbol;
                curSymbol = it.next();
                // For example, a rule with right side a B marks P[a][B]. Pairs in any other order
                // are ignored here.
                if ((predSymbol instanceof TGramSymbol) &&
                    (curSymbol instanceof NGramSymbol))
                {
                    pMatrix.setCell(predSymbol, curSymbol, 1);
                }
            }
        }
        return pMatrix;
    }

    /* Rows are left symbols A, columns are right symbols X.
     *
     * R[A][X] == 1 <=> exists grammar rule: A -> X ...  or
     *                                       A -> N X ...  (X a terminal).
     */
    private static BooleanMatrix<AbstractSymbol> getLessRMatrix(CFGrammar grammar) {
        List<AbstractSymbol> marks =
                   new ArrayList<AbstractSymbol>(grammar.getnSymbols());
        marks.addAll(grammar.gettSymbols());
        marks.add(StackSymbol.STACK_BOTTOM);
        BooleanMatrix<AbstractSymbol> rMatrix =
                                      new BooleanMatrix<AbstractSymbol>(marks);
        for (CFRule rule : grammar.getRules()) {
            // getLess has already rejected non-operator grammars, so an epsilon rule here means
            // the guard was bypassed. Index 0 below is therefore always present.
            if (rule.isEpsilon()) {
                throw new RuntimeException(
                          "Internal bug. Non-operator grammar encountered.");
            }
            GramSymbol firstRight = rule.getRight().get(0);
            rMatrix.setCell(rule.getLeft(), firstRight, 1);
            if (rule.getRight().size() > 1) {
                // A leading non-terminal cannot be followed by another non-terminal in an operator
                // grammar, so the second symbol must be a terminal. It is recorded too. For
                // example, E -> E + a sets R[E][E] and R[E][+].
                if (firstRight instanceof NGramSymbol) {
                    GramSymbol secondRight = rule.getRight().get(1);
                    if (!(secondRight instanceof TGramSymbol)) {
                        throw new RuntimeException(
                                  "Internal bug. Non-operator grammar encountered.");
                    }
                    rMatrix.setCell(rule.getLeft(), secondRight, 1);
                }
            }
        }
        return rMatrix;
    }

    /*
     * Formula:
     *   L = P(~R), where ~R is the transitive closure of R.
     */
    protected static BooleanMatrix<AbstractSymbol> getLess(CFGrammar grammar) throws
                                                     NullPointerException,
                                                     InvalidGrammarException,
                                                     WrongGrammarClassException
    {
        if (!isOperatorGrammar(grammar)) {
            throw new WrongGrammarClassException();
        }
        BooleanMatrix<AbstractSymbol> pMatrix = getLessPMatrix(grammar);
        BooleanMatrix<AbstractSymbol> rMatrix = getLessRMatrix(grammar);
        // The closure is taken in place on the freshly built R, and P is left unchanged. Worked
        // example with E -> E + a | a: P holds only $ -> E. R row E is {E, +, a} and is already
        // closed, so row $ of the product becomes {E, +, a}, giving $ <. + and $ <. a.
        // Non-terminal columns in the result are never read later.
        rMatrix.transitiveClose();
        return pMatrix.multiply(rMatrix);
    }

    /* Let:
     *   rowi - N_i; colj - T_j;
     *   rowi - S (start symbol); colj - $ (EpsilonSymbol.TRAILER);
     *
     * Pij == 1 <=> N_i is immediately followed by T_j in the right side
     *              of some rule, or N_i = S and T_j = $.
     */
    private static BooleanMatrix<AbstractSymbol> getGreaterPMatrix(CFGrammar grammar) {
        List<AbstractSymbol> marks =
                   new ArrayList<AbstractSymbol>(grammar.getnSymbols());
        marks.addAll(grammar.gettSymbols());
        marks.add(EpsilonSymbol.TRAILER);
        BooleanMatrix<AbstractSymbol> pMatrix =
                                      new BooleanMatrix<AbstractSymbol>(marks);
        // This seeds S .> trailer, which later gives the trailer column its greater relations.
        pMatrix.setCell(grammar.getStartSymbol(),
                        EpsilonSymbol.TRAILER, 1);
        for (CFRule rule : grammar.getRules()) {
            GramSymbol curSymbol = null;
            Iterator<GramSymbol> it = rule.getRight().iterator();
            if (it.hasNext()) {
                curSymbol = it.next();
            }
            while (it.hasNext()) {
                GramSymbol predSymbol = curSymbol;
                curSymbol = it.next();
                // This mirrors getLessPMatrix with the order reversed: a non-terminal directly
                // followed by a terminal. For example, E + marks P[E][+].
                if ((predSymbol instanceof NGramSymbol) &&
                    (curSymbol instanceof TGramSymbol))
                {
                    pMatrix.setCell(predSymbol, curSymbol, 1);
                }
            }
        }
        return pMatrix;
    }

    /* Rows are left symbols A, columns are right symbols X.
     *
     * R[A][X] == 1 <=> exists grammar rule: A -> ... X  or
     *                                       A -> ... X N  (X a terminal).
     */
    private static BooleanMatrix<AbstractSymbol> getGreaterRMatrix(CFGrammar grammar) {
        List<AbstractSymbol> marks =
                   new ArrayList<AbstractSymbol>(grammar.getnSymbols());
        marks.addAll(grammar.gettSymbols());
        marks.add(EpsilonSymbol.TRAILER);
        // The trailer replaces the stack bottom here, so this mark list matches getGreaterPMatrix
        // for the multiplication in getGreater.
        BooleanMatrix<AbstractSymbol> rMatrix =
                                      new BooleanMatrix<AbstractSymbol>(marks);
        for (CFRule rule : grammar.getRules()) {
            if (rule.isEpsilon()) {
                throw new RuntimeException(
                          "Internal bug. Non-operator grammar encountered.");
            }
            List<GramSymbol> right = rule.getRight();
            GramSymbol lastRight = right.get(right.size() - 1);
            rMatrix.setCell(rule.getLeft(), lastRight, 1);
            if (right.size() > 1) {
                // A trailing non-terminal must be preceded by a terminal in an operator grammar,
                // and that terminal is also recorded. For example, E -> E + T sets R[E][T] and
                // R[E][+].
                if (lastRight instanceof NGramSymbol) {
                    GramSymbol predLastRight = right.get(right.size() - 2);
                    if (!(predLastRight instanceof TGramSymbol)) {
                        throw new RuntimeException(
                                  "Internal bug. Non-operator grammar encountered.");
                    }
                    rMatrix.setCell(rule.getLeft(), predLastRight, 1);
                }
            }
        }
        return rMatrix;
    }

    /*
     * Formula:
     *   G = (~R)'P, where ~R is the transitive closure of R
     *   and ' is transposition.
     */
    protected static BooleanMatrix<AbstractSymbol> getGreater(CFGrammar grammar) throws
                                                     NullPointerException,
                                                     InvalidGrammarException,
                                                     WrongGrammarClassException
    {
        if (!isOperatorGrammar(grammar)) {
            throw new WrongGrammarClassException();
        }
        BooleanMatrix<AbstractSymbol> pMatrix = getGreaterPMatrix(grammar);
        BooleanMatrix<AbstractSymbol> rMatrix = getGreaterRMatrix(grammar);
        // Worked example with E -> E + a | a: every rule ends in a, so the closed R has only E ->
        // a, and its transpose has a -> E. P has E -> + and E -> trailer, so the product gives a
        // .> + and a .> trailer.
        rMatrix.transitiveClose();
        return rMatrix.getTransposed().multiply(pMatrix);
    }

    /**
     * Merges the three relation matrices into one table. Its rows are the terminals plus the stack
     * bottom, and its columns are the terminals plus the trailer. A cell holds every relation that
     * holds for its pair, so it may contain more than one; cells with no relation are left unset.
     * The callers below pass the result to checkPrecRelTableUnity before using it.
     */
    public static MarkedTable<AbstractSymbol,
                              AbstractSymbol,
                              Set<PrecRel> >
            getOperatorPrecRel(CFGrammar grammar) throws
                               NullPointerException,
                               InvalidGrammarException,
                               WrongGrammarClassException
    {
        if (!isOperatorGrammar(grammar)) {
            throw new WrongGrammarClassException();
        }

        List<AbstractSymbol> rowMarks =
                      new ArrayList<AbstractSymbol>(grammar.gettSymbols());
        rowMarks.add(StackSymbol.STACK_BOTTOM);
        List<AbstractSymbol> colMarks =
                      new ArrayList<AbstractSymbol>(grammar.gettSymbols());
        colMarks.add(EpsilonSymbol.TRAILER);
        MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel> >
               operatorPrecRel =
               new MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel> >(
                                                           rowMarks,
                                                           colMarks);

        BooleanMatrix<TGramSymbol> equiv = getEquiv(grammar);
        BooleanMatrix<AbstractSymbol> less = getLess(grammar);
        BooleanMatrix<AbstractSymbol> greater = getGreater(grammar);

        // This covers the terminal-by-terminal block. The less and greater matrices are indexed
        // with the same terminal marks they were built with, and their non-terminal rows and
        // columns are skipped.
        for (TGramSymbol row : equiv.getRowMarks()) {
            for (TGramSymbol col : equiv.getColMarks()) {
                Set<PrecRel> curCell = new HashSet<PrecRel>();
                if (equiv.getCell(row, col) == 1) {
                    curCell.add(PrecRel.EQUIV);
                }
                if (less.getCell(row, col) == 1) {
                    curCell.add(PrecRel.LESS);
                }
                if (greater.getCell(row, col) == 1) {
                    curCell.add(PrecRel.GREATER);
                }
                if (!curCell.isEmpty()) {
                    operatorPrecRel.setCell(row, col, curCell);
                }
            }
        }

        // The stack-bottom row can only hold LESS, and only toward terminals reachable as
        // described in getLess. The stack-bottom and trailer cell is never set in this method.
        for (TGramSymbol col : equiv.getColMarks()) {
            Set<PrecRel> curCell = new HashSet<PrecRel>();
            curCell.add(PrecRel.LESS);
            if (less.getCell(StackSymbol.STACK_BOTTOM, col) == 1) {
                operatorPrecRel.setCell(StackSymbol.STACK_BOTTOM, col,
                                        curCell);
            }
        }

        // Symmetrically, the trailer column can only hold GREATER, set for each terminal that
        // greater links to the trailer.
        for (TGramSymbol row : equiv.getRowMarks()) {
            Set<PrecRel> curCell = new HashSet<PrecRel>();
            curCell.add(PrecRel.GREATER);
            if (greater.getCell(row, EpsilonSymbol.TRAILER) == 1) {
                operatorPrecRel.setCell(row, EpsilonSymbol.TRAILER, curCell);
            }
        }

        return operatorPrecRel;
    }

    private static MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction>
                    getShiftTable(CFGrammar grammar) throws
                      NullPointerException,
                      InvalidGrammarException,
                      WrongGrammarClassException,
                      NotPrecGrammarException
    {
        if (!isOperatorGrammar(grammar)) {
            throw new WrongGrammarClassException();
        }
        MarkedTable<AbstractSymbol,
                    AbstractSymbol,
                    Set<PrecRel> > operatorPrecRel =
                                   getOperatorPrecRel(grammar);
        // The relation table must pass the unity check before getShiftTableBase turns it into
        // shift instructions. A failure surfaces as NotPrecGrammarException, as declared.
        checkPrecRelTableUnity(operatorPrecRel);

        MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction>
                shiftTable = getShiftTableBase(grammar, operatorPrecRel);

        // Arrays.asList gives fixed-size lists. These two keys start with the stack bottom, so the
        // appending loop below never touches them.
        List<AbstractSymbol> predLastRow = Arrays.asList(
                                                 StackSymbol.STACK_BOTTOM);
        List<AbstractSymbol> lastRow = Arrays.asList(
                                              StackSymbol.STACK_BOTTOM,
                                              grammar.getStartSymbol());
        // For every terminal, the row for the stack bottom with the start symbol above it is given
        // the same cells as the bare stack-bottom row. So once S sits on the stack bottom, the
        // same shift actions apply as on the empty stack.
        for (TGramSymbol term : grammar.gettSymbols()) {
            shiftTable.setCell(lastRow, term,
                               shiftTable.getCell(predLastRow, term));
        }

        // Each row mark that begins with a terminal is extended in place by nTermOrEmpty. For
        // example, a key [a] becomes [a, C]. Rows starting with the stack bottom keep their shape.
        for (List<AbstractSymbol> curRowMark : shiftTable.getRowMarks()) {
            if (curRowMark.get(0) instanceof TGramSymbol) {
                curRowMark.add(nTermOrEmpty);
            }
        }
        return shiftTable;
    }


    /*
     * The first terminal -
     * 1) The first symbol if it is a terminal; 2) otherwise - the second if it is
     * a terminal.
     * If the first or first and second symbols are not presented or if the first
     * or second symbol is non-terminal(s) - return null.
     */
    private static TGramSymbol getFirstTerm(CFRule rule) throws
                                    NullPointerException
    {
        // For example, E -> E + a yields +, F -> ( E ) yields (, and a unit rule E -> T yields
        // null, so unit rules never get a reduce row.
        if (rule == null) {
            throw new NullPointerException();
        }
        List<GramSymbol> right = rule.getRight();
        if (right.size() > 0) {
            GramSymbol first = right.get(0);
            if (first instanceof TGramSymbol) {
                return (TGramSymbol)first;
            } else if (right.size() > 1) {
                GramSymbol second = right.get(1);
                if (second instanceof TGramSymbol) {
                    return (TGramSymbol)second;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    private static MarkedTable<PrecRowMark, EpsilonSymbol, CFRuleWithNum>
                  getReduceTable(CFGrammar grammar) throws
                                 NullPointerException,
                                 InvalidGrammarException,
                                 WrongGrammarClassException,
                                 NotPrecGrammarException
    {
        if (!isOperatorGrammar(grammar)) {
            throw new WrongGrammarClassException();
        }
        MarkedTable<AbstractSymbol,
                    AbstractSymbol,
                    Set<PrecRel> > operatorPrecRel =
                                   getOperatorPrecRel(grammar);
        checkPrecRelTableUnity(operatorPrecRel);
        // Reduce rows are built from the skeleton grammar's rules. getNumRules gives a list
        // parallel to getRules, and index i pairs a rule with its number.
        SkeletonGrammar skeletonGrammar = new SkeletonGrammar(grammar);
        
        List<PrecRowMark> rowMarks = new ArrayList<PrecRowMark>();
        List<CFRuleWithNum> cells = new ArrayList<CFRuleWithNum>();

        List<CFRule> rules = skeletonGrammar.getRules();
        List<Integer> ruleNums = skeletonGrammar.getNumRules();
        int rulesSize = rules.size();
        for (int i = 0; i < rulesSize; i++) {
            CFRule rule = rules.get(i);
            TGramSymbol firstTerm = getFirstTerm(rule);
            if (firstTerm != null) {
                // For each rule with first terminal t, one row is added for every relation-table
                // row r with r <. t. That row holds r and the rule's right side, mapped to the
                // numbered rule. With E -> E + a and $ <. +, this yields row ($, [E, +, a]). Rows
                // whose cell also holds other relations still qualify as long as LESS is present.
                for (AbstractSymbol row : operatorPrecRel.getRowMarks()) {
                    Set<PrecRel> curRel =
                             operatorPrecRel.getCell(row, firstTerm);
                    if (curRel != null) {
                        if (curRel.contains(PrecRel.LESS)) {
                            rowMarks.add(new PrecRowMark(row, rule.getRight()));
                            cells.add(new CFRuleWithNum(rule, ruleNums.get(i)));
                        }
                    }
                }
            }
        }

        // The table has a single epsilon column, so each row mark carries exactly one reduce cell.
        MarkedTable<PrecRowMark, EpsilonSymbol, CFRuleWithNum> reduceTable =
                                  new MarkedTable<PrecRowMark,
                                                  EpsilonSymbol,
                                                  CFRuleWithNum>(
                                      rowMarks,
                                      Arrays.asList(EpsilonSymbol.EPSILON));
        // rowMarks and cells grew in lockstep, so advancing both iterators together pairs each row
        // with the rule recorded for it.
        Iterator<PrecRowMark> rowIt = rowMarks.iterator();
        Iterator<CFRuleWithNum> cellIt = cells.iterator();
        while (rowIt.hasNext()) {
            reduceTable.setCell(rowIt.next(), EpsilonSymbol.EPSILON,
                                cellIt.next());
        }
        return reduceTable;
    }

    /**
     * Builds the shift table as the action table and the reduce table as the goto table, in that
     * order. Each step independently validates the grammar and recomputes the relation table, so a
     * grammar error or a failed unity check is raised by the shift step before any reduce rows are
     * built.
     */
    public static PrecParseTable getPrecParseTable(CFGrammar grammar) throws
                       NullPointerException,
                       InvalidGrammarException,
                       WrongGrammarClassException,
                       NotPrecGrammarException
    {
        PrecParseTable precParseTable = new PrecParseTable();
        precParseTable.setActionTable(getShiftTable(grammar));
        precParseTable.setGotoTable(getReduceTable(grammar));
        return precParseTable;
    }
}
