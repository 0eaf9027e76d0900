package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotPrecGrammarException;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.PTBuilder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRel;
import edu.melsadex.ptgenerator.core.utilities.BooleanMatrix;
import edu.melsadex.ptgenerator.core.utilities.CFGrammarUtilities;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Базовый класс для всех анализаторов со сдвигами и свёртками, управляемых таблицами отношений предшествования.
 */
public abstract class PrecBuilder extends PTBuilder {
    /**
     * Проверяет, является ли грамматика приведённой, без ε-правил и без правил вида A→A.
     *
     * @param grammar грамматика
     * @return true, если грамматика является приведённой, без ε-правил и без правил вида A→A,
     * и false в противном случае
     * @throws NullPointerException           если передан{@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     */
    public static boolean isReducedNoEpsilon(CFGrammar grammar) throws NullPointerException, InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }
        // Содержит ε-правила.
        if (CFGrammarUtilities.containsEpsilonRule(grammar)) {
            // Each failed check returns at once, so the later checks only ever see grammars
            // without ε-rules.
            return false;
        }
        // Содержит бесполезные символы.
        if (CFGrammarUtilities.containsUselessSymbols(grammar)) {
            return false;
        }
        // Содержит правила типа A→A.
        for (CFRule rule : grammar.getRules()) {
            if (CFGrammarUtilities.isEqualRule(rule)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Возвращает список всех маркеров для строк и столбцов матриц, связанных с грамматикой.
     *
     * @param grammar грамматика
     * @return список всех маркеров для матриц, связанных с грамматикой
     * @throws NullPointerException если передан {@code null}
     */
    protected static List<GramSymbol> getMarks(CFGrammar grammar) throws NullPointerException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        // Nonterminals come first and terminals after. This order fixes the row and column order
        // of every matrix built from these marks, and matrices built from the same grammar can be
        // multiplied because they share it.
        List<GramSymbol> marks = new ArrayList<>(grammar.getnSymbols());
        marks.addAll(grammar.gettSymbols());
        return marks;
    }

    /**
     * Возвращает матрицы first_n и last_n, связанные с грамматикой.
     *
     * @param grammar грамматика
     * @return матрицы first_n и last_n, связанные с грамматикой
     * @throws NullPointerException           если передан {@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     */
    protected static List<BooleanMatrix<GramSymbol>> getFirstLastN(CFGrammar grammar) throws NullPointerException,
            InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        // Подготовка матриц first_n и last_n.
        BooleanMatrix<GramSymbol> first_n = new BooleanMatrix<>(getMarks(grammar));
        BooleanMatrix<GramSymbol> last_n = new BooleanMatrix<>(getMarks(grammar));
        // Only the direct relation is recorded here. For example, A → a B c gives first_n(A, a) =
        // 1 and last_n(A, c) = 1. Callers take the transitive closure themselves.
        for (CFRule rule : grammar.getRules()) {
            // ε-rules are skipped because an empty right side has no first or last symbol to read.
            if (!rule.isEpsilon()) {
                List<GramSymbol> right = rule.getRight();
                first_n.setCell(rule.getLeft(), right.get(0), 1);
                last_n.setCell(rule.getLeft(), right.get(right.size() - 1), 1);
            }
        }
        // Callers read index 0 as first_n and index 1 as last_n, so the order of the two adds is
        // part of the contract.
        List<BooleanMatrix<GramSymbol>> result = new ArrayList<>();
        result.add(first_n);
        result.add(last_n);
        return result;
    }

    /**
     * Проверяет, является ли таблица отношений предшествования однозначной.
     *
     * @param precRelTable таблица отношений предшествования
     * @throws RuntimeException        если в таблице найдено пустое множество или {@code null}-отношение
     * @throws NotPrecGrammarException если таблица отношений предшествования неоднозначна
     */
    protected static void checkPrecRelTableUnity(MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> precRelTable)
            throws RuntimeException, NotPrecGrammarException {
        for (AbstractSymbol rowMark : precRelTable.getRowMarks()) {
            for (AbstractSymbol colMark : precRelTable.getColMarks()) {
                Set<PrecRel> curPrecCell = precRelTable.getCell(rowMark, colMark);
                // A null cell means there is no relation between the two symbols. It stays blank
                // and is not an error.
                if (curPrecCell == null) {
                    continue;
                }
                // The builders store a cell only when its set is non-empty, so an empty set here
                // means the table was built wrongly.
                if (curPrecCell.size() == 0) {
                    throw new RuntimeException("Internal bug. An empty set in precedence relation table encountered.");
                }
                if (curPrecCell.contains(null)) {
                    throw new RuntimeException("Internal bug. null PrecRel in not-null Set.");
                }
                // Если число получившихся разнородных отношений между a и b > 1,
                // то грамматика не является грамматикой предшествования.
                if (curPrecCell.size() >= 2) {
                    throw new NotPrecGrammarException(rowMark, colMark, curPrecCell);
                }
            }
        }
    }

    /**
     * Возвращает отправные маркеры строк для матрицы shift.
     *
     * @param symbols     список всех символов
     * @param startSymbol стартовый символ грамматики
     * @return отправные маркеры строк для матрицы shift
     * @throws NullPointerException если передан {@code null}
     */
    private static List<List<AbstractSymbol>> getShiftRowMarks(List<AbstractSymbol> symbols, NGramSymbol startSymbol) throws NullPointerException {
        if (symbols == null) {
            throw new NullPointerException();
        }
        List<List<AbstractSymbol>> rowMarks = new ArrayList<>();
        for (AbstractSymbol symbol : symbols) {
            // Each symbol becomes a one-element row, which lets these rows share one mark type
            // with the two-element row added last.
            rowMarks.add(new ArrayList<>(Arrays.asList(symbol)));
        }
        // The [⊥, S] row must stay last and must be the only row longer than one symbol.
        // getShiftTableBase finds it by position and skips it by size.
        rowMarks.add(Arrays.asList(StackSymbol.STACK_BOTTOM, startSymbol));
        return rowMarks;
    }

    /**
     * Возвращает таблицу shift для грамматики.
     * Для маркера "⊥S" и концевого маркера ставит допуск, а клеткам,
     * для которых есть отношение предшествования, ставит либо сдвиг, либо свёртку.
     *
     * @param grammar       грамматика
     * @param precRelTable  таблица отношений предшествования
     * @return таблица shift для грамматики
     * @throws NullPointerException    если передан {@code null}
     */
    protected static MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction> getShiftTableBase(
            CFGrammar grammar,
            MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> precRelTable
    ) throws NullPointerException {
        if (precRelTable == null) {
            throw new NullPointerException();
        }
        List<List<AbstractSymbol>> rowMarks = getShiftRowMarks(precRelTable.getRowMarks(), grammar.getStartSymbol());

        // The columns are the possible lookahead symbols: the terminals plus the end marker. The
        // end marker is kept last so the accept cell can be addressed by position.
        List<AbstractSymbol> colMarks = new ArrayList<>();
        colMarks.addAll(grammar.gettSymbols());
        colMarks.add(EpsilonSymbol.TRAILER);

        MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction> actionTable =
                new MarkedTable<>(rowMarks, colMarks);

        // Специальный случай вставляется в самом начале.
        actionTable.setCell(rowMarks.get(rowMarks.size() - 1), colMarks.get(colMarks.size() - 1), SRInstruction.ACCEPT);

        for (List<AbstractSymbol> rowMark : rowMarks) {
            // Пропускает специальную строку.
            if (rowMark.size() > 1) {
                continue;
            }

            for (AbstractSymbol colMark : colMarks) {
                // The row's single symbol is looked up in the relation table, and that includes ⊥.
                // Nonterminal columns are never read here.
                Set<PrecRel> curPrecCell = precRelTable.getCell(rowMark.get(0), colMark);
                if (curPrecCell == null) {
                    continue;
                }
                // Ожидается, что отношение предшествования в клетке единственное.
                PrecRel curRel = curPrecCell.iterator().next();
                // Less and equal both shift, and only greater reduces.
                if (PrecRel.LESS == curRel || PrecRel.EQUIV == curRel) {
                    actionTable.setCell(rowMark, colMark, SRInstruction.SHIFT);
                } else {
                    actionTable.setCell(rowMark, colMark, SRInstruction.REDUCE);
                }
            }
        }
        return actionTable;
    }
}
