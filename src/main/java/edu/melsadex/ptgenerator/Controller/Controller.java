/*
 * Lets a Swing front end edit and analyse one context-free grammar through plain strings and int
 * codes. The single CFGrammar field is changed by the symbol, rule and start-symbol methods, which
 * wrap each alias in a TGramSymbol or NGramSymbol before handing it to the grammar. The analysis
 * methods pass that grammar to the static LL(1), LR(0), SLR(1) and precedence builders. They
 * return either the builder result's toString text or a GUI Table assembled by constructTableForUI
 * from row marks, column marks and cells. Most public methods report failures in a MessageDialog
 * instead of throwing, and then return null or leave the grammar unchanged.
 */
package edu.melsadex.ptgenerator.Controller;

import edu.melsadex.ptgenerator.GUI.MessageDialog;
import edu.melsadex.ptgenerator.GUI.Table;
import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;
import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotLL1Exception;
import edu.melsadex.ptgenerator.core.exceptions.NotLR0Exception;
import edu.melsadex.ptgenerator.core.exceptions.NotPrecGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotSLR1Exception;
import edu.melsadex.ptgenerator.core.exceptions.SymbolRemoveConflictException;
import edu.melsadex.ptgenerator.core.exceptions.WrongGrammarClassException;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.grammar.TGramSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.ll1.LL1Builder;
import edu.melsadex.ptgenerator.core.ptbuilder.ll1.LL1ParseInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKParseInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.builders.LR0Builder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.builders.LRKBuilder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.builders.SLR1Builder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.CFRuleWithNum;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRel;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRowMark;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.builders.OperatorPrecBuilder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.builders.SimplePrecBuilder;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListModel;

/**
 * Public methods that take strings or int codes catch the exceptions they name, show a Russian
 * message through showError, and then return null or nothing. A caller therefore sees a failure
 * only as a null result or an unchanged grammar. The overloads that take ready-made symbol or rule
 * objects have no handlers and let exceptions through.
 */
public class Controller {
    
    /**
     * The one grammar that every method reads or edits. It starts as an empty CFGrammar, so
     * analyses have nothing to work on until symbols, rules and a start symbol have been added.
     */
    private CFGrammar grammar = new CFGrammar();
    
    /**
     * Returns the grammar only when a start symbol is set and the non-terminal, terminal and rule
     * collections are all non-empty. Otherwise it shows a dialog and returns null.
     * checkGrammarValidity and getGrammarAsString depend on this gate.
     */
    public CFGrammar getGrammar() {
        try {
            // A NullPointerException is thrown on purpose so that a missing part and a null
            // collection both reach the same catch. For example, a grammar with rules and
            // terminals but no start symbol takes this branch.
            if (grammar.getStartSymbol() == null ||
                    grammar.getnSymbols().isEmpty() ||
                    grammar.gettSymbols().isEmpty() ||
                    grammar.getRules().isEmpty())
                throw new NullPointerException("No current grammar");

            return grammar;
        } catch (NullPointerException e) {
            showError("Нет текущей грамматики!");
        }
        return null;
    }
    
    private void showError(String msg) {
        MessageDialog dialog = new MessageDialog(msg);
        dialog.setVisible(true);
    }
    
    /**
     * Unlike the String overload, any exception from the grammar reaches the caller here.
     */
    public void addTSymbol(TGramSymbol tSym) {
        grammar.addTGramSymbol(tSym);
    }
    
    /**
     * The symbol is built before the grammar is touched, so a bad alias is rejected by the
     * TGramSymbol constructor and no symbol is added. The three catches map constructor and
     * grammar failures to separate messages.
     */
    public void addTSymbol(String tSym) {
        try {
            grammar.addTGramSymbol(new TGramSymbol(tSym));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный терминальный символ!");
        } catch (NullPointerException e) {
            showError("Введите терминальный символ для добавления!");
        } catch (IllegalArgumentException e) {
            showError("Введенный символ содержится в множестве нетерминалов, либо он пуст!");
        }
    }
    
    /**
     * Object overload with no handling; exceptions from the grammar reach the caller.
     */
    public void addNSymbol(NGramSymbol nSym) {
        grammar.addNGramSymbol(nSym);
    }
    
    /**
     * Mirrors the terminal String overload, but builds an NGramSymbol and uses the non-terminal
     * messages.
     */
    public void addNSymbol(String nSym) {
        try {
            grammar.addNGramSymbol(new NGramSymbol(nSym));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный нетерминальный символ!");
        } catch (NullPointerException e) {
            showError("Введите нетерминальный символ для добавления!");
        } catch (IllegalArgumentException e) {
            showError("Введенный символ содержится в множестве терминалов, либо он пуст!");
        }
    }
    
    /**
     * Builds a list model of terminal aliases for a Swing list, in the set's iteration order. An
     * empty set produces a dialog and a null result, not an empty model, so callers must check for
     * null.
     */
    public DefaultListModel<String> getTSymbols() {
        try {
            Set<TGramSymbol> setOfTerminals = grammar.gettSymbols();
            // Emptiness is turned into a NullPointerException so that it shares one catch with a
            // null set from the grammar.
            if (setOfTerminals.isEmpty())
                throw new NullPointerException("List of terminals is empty!");
            
            DefaultListModel<String> listOfTerminals = new DefaultListModel<>();
            for (TGramSymbol elem : setOfTerminals)
                listOfTerminals.addElement(elem.getAlias());
            return listOfTerminals;
        } catch (NullPointerException e) {
            showError("Список терминальных символов пуст!");
        }
        return null;
    }
    
    /**
     * Same as getTSymbols but over the non-terminals. An empty set again yields a dialog and null.
     */
    public DefaultListModel<String> getNSymbols() {
        try {
            Set<NGramSymbol> setOfNonTerminals = grammar.getnSymbols();
            if (setOfNonTerminals.isEmpty())
                throw new NullPointerException("List of non-terminals is empty!");
            
            DefaultListModel<String> listOfNonTerminals = new DefaultListModel<>();
            for (NGramSymbol elem : setOfNonTerminals)
                listOfNonTerminals.addElement(elem.getAlias());
            return listOfNonTerminals;
        } catch (NullPointerException e) {
            showError("Список нетерминальных символов пуст!");
        }
        return null;
    }
    
    /**
     * Removes the terminal whose alias matches. When the grammar refuses because rules still use
     * the symbol, the dialog lists the symbol, the conflicting rules and their numbers, and the
     * grammar is left as the exception found it.
     */
    public void deleteTSymbol(String tSym) {
        try {
            grammar.removeTGramSymbol(new TGramSymbol(tSym));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный терминальный символ!");
        } catch (SymbolRemoveConflictException e) {
            // The message is built from the exception's getters and joined in one buffer so that a
            // single dialog shows the whole conflict.
            StringBuffer err = new StringBuffer();
            err.append("Обнаружены конфликты в ходе удаления терминального символа!" +
                    "\nНельзя удалить символ '" + e.getSymbol() + "'!\n");
            err.append("Конфликтные правила: " + e.getConflictRules().toString() +
                    "\nИх номера: " + e.getConflictRuleNums().toString());
            showError(err.toString());
        } catch (NullPointerException e) {
            showError("Введите терминальный символ для удаления!");
        } catch (IllegalArgumentException e) {
            showError("Введенный терминальный символ пуст!");
        }
    }
    
    /**
     * Non-terminal counterpart of deleteTSymbol, with the same conflict report built from
     * SymbolRemoveConflictException.
     */
    public void deleteNSymbol(String nSym) {
        try {
            grammar.removeNGramSymbol(new NGramSymbol(nSym));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный нетерминальный символ!");
        } catch (SymbolRemoveConflictException e) {
            StringBuffer err = new StringBuffer();
            err.append("Обнаружены конфликты в ходе удаления нетерминального символа!" +
                    "\nНельзя удалить символ '" + e.getSymbol() + "'!\n");
            err.append("Конфликтные правила: " + e.getConflictRules().toString() +
                    "\nИх номера: " + e.getConflictRuleNums().toString());
            showError(err.toString());
        } catch (NullPointerException e) {
            showError("Введите нетерминальный символ для удаления!");
        } catch (IllegalArgumentException e) {
            showError("Введенный нетерминальный символ пуст!");
        }
    }
    
    /**
     * Both symbols are built as arguments before replaceTGramSymbol runs. If either alias is
     * rejected by the constructor, the grammar method is never called and nothing changes.
     */
    public void replaceTSymbol(String tSymOld, String tSymNew) {
        try {
            grammar.replaceTGramSymbol(new TGramSymbol(tSymOld), new TGramSymbol(tSymNew));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный терминальный символ для замены!");
        } catch (NullPointerException e) {
            showError("Введите терминальный символ для замены!");
        } catch (IllegalArgumentException e) {
            showError("Введенный терминальный символ для замены пуст\nили уже присутствует в спике терминалов!");
        }
    }
    
    /**
     * Non-terminal counterpart of replaceTSymbol; both NGramSymbol arguments are built before the
     * grammar is touched.
     */
    public void replaceNSymbol(String nSymOld, String nSymNew) {
        try {
            grammar.replaceNGramSymbol(new NGramSymbol(nSymOld), new NGramSymbol(nSymNew));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный нетерминальный символ для замены!");
        } catch (NullPointerException e) {
            showError("Введите нетерминальный символ для замены!");
        } catch (IllegalArgumentException e) {
            showError("Введенный нетерминальный символ для замены пуст\nили уже присутствует в списке нетерминалов!");
        }
    }
    
    /**
     * Turns a list of aliases into a rule. Element 0 becomes the left-side non-terminal and the
     * rest become the right side in order. For example, ["S","a","S"] with S a non-terminal and a
     * a terminal gives S with right side [a, S]. On a handled failure it shows a dialog and
     * returns null.
     */
    private CFRule constructCFRule(ArrayList<String> ruleInList) {
        ArrayList<GramSymbol> rightSideOfRule = new ArrayList<GramSymbol>();
        // This line is outside the try. A null list throws NullPointerException, and an empty list
        // makes subList(1, 0) throw IllegalArgumentException. Both reach the caller's handlers
        // instead of the ones below.
        ArrayList<String> subList = new ArrayList<String>(ruleInList.subList(1, ruleInList.size()));
        
        try {
            for (String element : subList) {
                // Membership is tested with newly built symbols, so the lookup depends on the
                // symbol classes' equals and hashCode. Non-terminals are checked first, so an
                // alias found in both sets is taken as a non-terminal.
                if (grammar.getnSymbols().contains(new NGramSymbol(element)))
                    rightSideOfRule.add(new NGramSymbol(element));
                else if (grammar.gettSymbols().contains(new TGramSymbol(element)))
                    rightSideOfRule.add(new TGramSymbol(element));
                else
                    throw new InvalidAliasException("Symbol not exist in terminals and non-terminals");
            }
            // The left side is only wrapped as an NGramSymbol and is not checked against the
            // grammar's non-terminals here.
            return new CFRule(new NGramSymbol(ruleInList.get(0)), rightSideOfRule);
        } catch (InvalidAliasException e) {
            showError("Введен некорректный символ для добавления в правило!");
        } catch (NullPointerException e) {
            showError("Введите символ для добавления в правило!");
        } catch (IllegalArgumentException e) {
            showError("Введенный символ пуст!");
        }
        
        // A null result means a dialog has already been shown.
        return null;
    }
    
    /**
     * Object overload; exceptions from addCFRule reach the caller.
     */
    public void addRule(CFRule rule) {
        grammar.addCFRule(rule);
    }
    
    /**
     * Builds the rule and appends it. Exceptions that constructCFRule lets through, such as an
     * empty list's IllegalArgumentException, are reported by the catches below.
     */
    public void addRule(ArrayList<String> ruleInList) {
        try {
            CFRule rule = constructCFRule(ruleInList);
            grammar.addCFRule(rule);
        } catch (NullPointerException e) {
            showError("Добавляемое правило пусто!");
        } catch (IllegalArgumentException e) {
            showError("Добавляемое правило содержит символы, отсутствующие в грамматике!");
        }
    }
    
    /**
     * Like addRule, but inserts at index. IndexOutOfBoundsException from the grammar is caught
     * ahead of IllegalArgumentException and reported as a bad index.
     */
    public void addRuleAtGivenPos(ArrayList<String> ruleInList, int index) {
        try {
            CFRule rule = constructCFRule(ruleInList);
            grammar.addCFRule(rule, index);
        } catch (NullPointerException e) {
            showError("Добавляемое правило пусто!");
        } catch (IndexOutOfBoundsException e) {
            showError("Введен некорректный индекс для добавления правила!");
        } catch (IllegalArgumentException e) {
            showError("Добавляемое правило содержит символы, отсутствующие в грамматике!");
        }
    }
    
    /**
     * Removes the rule at a position; an out-of-range index only shows a dialog.
     */
    public void deleteRuleByIndex(int index) {
        try {
            grammar.removeCFRule(index);
        } catch (IndexOutOfBoundsException e) {
            showError("Введен некорректный индекс для удаления правила!");
        }
    }
    
    /**
     * Rebuilds the rule from aliases and removes a matching rule from the grammar. The match is
     * found by the grammar, not by list position.
     */
    public void deleteRule(ArrayList<String> ruleInList) {
        try {
            CFRule rule = constructCFRule(ruleInList);
            grammar.removeCFRule(rule);
        } catch (NullPointerException e) {
            showError("Введите символ для вставки в правило для удаления!");
        } catch (IllegalArgumentException e) {
            showError("Введенный символ пуст при построении правила для удаления!");
        }
    }
    
    /**
     * The new rule is built first, so a bad replacement is rejected before the old rule is
     * removed.
     */
    public void replaceRule(ArrayList<String> listOfRuleNew, ArrayList<String> listOfRuleOld) {
        try {
            CFRule newRule = constructCFRule(listOfRuleNew);
            // A new rule that could not be built is null, and constructCFRule has shown why, so the
            // grammar is left as it is.
            if (newRule == null) return;
            CFRule oldRule = constructCFRule(listOfRuleOld);
            // The value returned by removeCFRule(oldRule) is used as the insertion position for
            // the new rule, so the replacement takes the old rule's place in the list.
            grammar.addCFRule(newRule, grammar.removeCFRule(oldRule));
        } catch (NullPointerException e) {
            showError("Добавляемое правило для замены пусто!");
        } catch (IndexOutOfBoundsException e) {
            showError("Заменяемое правило не найдено!");
        } catch (IllegalArgumentException e) {
            showError("Добавляемое правило содержит правила, отсутствующие в грамматике!");
        }
    }
    
    /**
     * Replaces the rule at index with one built from aliases.
     */
    public void replaceRuleByIndex(int index, ArrayList<String> listOfRuleNew) {
        try {
            CFRule newRule = constructCFRule(listOfRuleNew);
            // As in replaceRule, a rule that could not be built leaves the old one in place.
            if (newRule == null) return;
            // Removal comes first, so an out-of-range index stops the method before anything is
            // inserted. The new rule then goes back in at the same index.
            grammar.removeCFRule(index);
            grammar.addCFRule(newRule, index);
        } catch (NullPointerException e) {
            showError("Добавляемое правило для замены пусто!");
        } catch (IndexOutOfBoundsException e) {
            showError("Заменяемое правило не найдено!");
        } catch (IllegalArgumentException e) {
            showError("Добавляемое правило содержит правила, отсутствующие в грамматике!");
        }
    }
    
    /**
     * Asks the grammar to move rule numOfRule one place up. An IndexOutOfBoundsException, for
     * example for the first rule, is reported as "cannot move further".
     */
    public void moveRuleUp(int numOfRule) {
        try {
            grammar.upRule(numOfRule);
        } catch (IndexOutOfBoundsException e) {
            showError("Правило дальше не переместить!");
        }
    }
    
    /**
     * Downward counterpart of moveRuleUp; the last rule cannot move further.
     */
    public void moveRuleDown(int numOfRule) {
        try {
            grammar.downRule(numOfRule);
        } catch (IndexOutOfBoundsException e) {
            showError("Правило дальше не переместить!");
        }
    }
    
    /**
     * Object overload; exceptions from setStartSymbol reach the caller.
     */
    public void setStartSymbol(NGramSymbol symbol) {
        grammar.setStartSymbol(symbol);
    }
    
    /**
     * Wraps the alias in an NGramSymbol and sets it as the start symbol. IllegalArgumentException
     * from the grammar is reported as "not among the non-terminals or empty".
     */
    public void setStartSymbol(String nSym) {
        try {
            grammar.setStartSymbol(new NGramSymbol(nSym));
        } catch (InvalidAliasException e) {
            showError("Введен некорректный начальный символ!");
        } catch (NullPointerException e) {
            showError("Введите начальный символ!");
        } catch (IllegalArgumentException e) {
            showError("Введенный начальный символ не содержится в множестве нетерминалов, либо он пуст!");
        }
    }
    
    /**
     * Returns the start symbol's alias, or shows a dialog and returns null when none is set.
     */
    public String getStartSymbol() {
        try {
            if (grammar.getStartSymbol() == null)
                throw new NullPointerException("Not defined start symbol");
            
            return grammar.getStartSymbol().getAlias();
        } catch (NullPointerException e) {
            showError("Не задан начальный символ грамматики!");
        }
        return null;
    }
    
    /**
     * Runs the completeness gate of getGrammar before isValid. An incomplete grammar therefore
     * shows a dialog and yields false without calling isValid.
     */
    public boolean checkGrammarValidity() {
        if (getGrammar() != null)
            return grammar.isValid();
        return false;
    }
    
    /**
     * Flattens one rule into a list model with the left side first, then each right-side alias in
     * order. S with right side [a, S, b] gives S, a, S, b; an empty right side gives a one-element
     * model.
     */
    private DefaultListModel<String> convertCFRule(CFRule ruleIn) {
        DefaultListModel<String> ruleOut = new DefaultListModel<>();
        ruleOut.addElement(ruleIn.getLeft().getAlias());
        List<GramSymbol> subList = ruleIn.getRight();
        
        for (GramSymbol element : subList)
            ruleOut.addElement(element.getAlias());
        
        return ruleOut;
    }
    
    /**
     * Returns one nested model per rule, in grammar order, so the outer index matches the rule
     * index used by deleteRuleByIndex and the move methods. An empty grammar yields an empty
     * model, not null.
     */
    public DefaultListModel<DefaultListModel<String>> getCFRules() {
        List<CFRule> list = grammar.getRules();
        DefaultListModel<DefaultListModel<String>> rulesOut = new DefaultListModel<>();
        
        for (CFRule rule : list)
            rulesOut.addElement(convertCFRule(rule));
        
        return rulesOut;
    }
    
    /**
     * Joins each rule's toString with a trailing newline; with no rules the result is the empty
     * string.
     */
    public String getCFRulesAsString() {
        List<CFRule> list = grammar.getRules();
        StringBuffer rulesOut = new StringBuffer();
        
        for (CFRule rule : list) {
            rulesOut.append(rule.toString());
            rulesOut.append("\n");
        }
        
        return rulesOut.toString();
    }
    
    /**
     * Returns the text form of LL1Builder.getNtermFirst for the current grammar, or null after a
     * dialog when the builder throws.
     */
    public String getNtermFirstAsString() {
        try {
            return LL1Builder.getNtermFirst(grammar).toString();
        } catch (InvalidGrammarException e) {
            showError("Заданная грамматика некорректна!");
        } catch (NullPointerException e) {
            showError("Заданная грамматика пуста!");
        }
        return null;
    }
    
    /**
     * Goes through the getGrammar gate, so an incomplete grammar shows a dialog and returns null.
     */
    public String getGrammarAsString() {
        if (getGrammar() != null)
            return grammar.toString();
        return null;
    }
    
    /**
     * Each element of the array from LL1Builder.getFirst becomes one string entry, in array order.
     */
    public DefaultListModel<String> getFirst() {
        try {
            Set<AbstractSymbol>[] rulesFirst = LL1Builder.getFirst(this.grammar);
            DefaultListModel<String> arrayOfFirstSet = new DefaultListModel<>();
            
            for (Set<AbstractSymbol> firstSet : rulesFirst)
                arrayOfFirstSet.addElement(firstSet.toString());
            
            return arrayOfFirstSet;
        } catch (InvalidGrammarException e) {
            showError("Заданная грамматика некорректна!");
        } catch (NullPointerException e) {
            showError("Заданная грамматика пуста!");
        }
        return null;
    }
    
    /**
     * Same array as getFirst, with each set on its own line, prefixed by a counter starting at 0.
     * Two sets give lines labelled 0 and 1.
     */
    public String getFirstAsString() {
        try {
            Set<AbstractSymbol>[] rulesFirst = LL1Builder.getFirst(this.grammar);
            int i = 0;
            StringBuffer buffer = new StringBuffer();
            
            for (Set<AbstractSymbol> firstSet : rulesFirst) {
                buffer.append("Правило №" + i + ":");
                buffer.append(firstSet.toString() + "\n");
                i++;
            }
            
            return buffer.toString();
        } catch (InvalidGrammarException e) {
            showError("Заданная грамматика некорректна!");
        } catch (NullPointerException e) {
            showError("Заданная грамматика пуста!");
        }
        return null;
    }
    
    /**
     * Returns the text form of LL1Builder.getFollow for the current grammar, or null after a
     * dialog.
     */
    public String getFollowAsString() {
        try {
            return LL1Builder.getFollow(this.grammar).toString();
        } catch (InvalidGrammarException e) {
            showError("Заданная грамматика некорректна!");
        } catch (NullPointerException e) {
            showError("Заданная грамматика пуста!");
        }
        return null;
    }
    
    /**
     * Builds the LL(1) table from scratch on every call, because the controller keeps no built
     * tables.
     */
    public String getLL1TableAsString() {
        try {
            return LL1Builder.buildTable(grammar).getTable().toString();
        } catch (InvalidGrammarException e) {
            showError("Заданная грамматика некорректна!");
        } catch (NullPointerException e) {
            showError("Заданная грамматика пуста!");
        } catch (NotLL1Exception e) {
            // The conflict report names the table cell and the two competing rules with their
            // numbers, all taken from the NotLL1Exception.
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить управляющую таблицу LL(1)-грамматики\n");
            err.append("Конфликтная ячейка: (" + e.getBadRow() + ", " + e.getBadCol() + ")\n");
            err.append("Конфликтное правило 1: (" + e.getBadRule1Num() + ") " + e.getBadRule1());
            err.append("\nКонфликтное правило 2: (" + e.getBadRule2Num() + ") " + e.getBadRule2() + "\n");
            showError(err.toString());
        }
        
        return null;
    }
    
    /**
     * Same build and conflict handling as getLL1TableAsString, but the table is turned into a GUI
     * Table.
     */
    public Table getLL1Table() {
        try {
            MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> table =
                    LL1Builder.buildTable(grammar).getTable();
            
            return constructTableForUI(table);
        } catch (InvalidGrammarException e) {
            showError("Заданная грамматика некорректна!");
        } catch (NullPointerException e) {
            showError("Заданная грамматика пуста!");
        } catch (NotLL1Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить управляющую таблицу LL(1)-грамматики\n");
            err.append("Конфликтная ячейка: (" + e.getBadRow() + ", " + e.getBadCol() + ")\n");
            err.append("Конфликтное правило 1: (" + e.getBadRule1Num() + ") " + e.getBadRule1());
            err.append("\nКонфликтное правило 2: (" + e.getBadRule2Num() + ") " + e.getBadRule2() + "\n");
            showError(err.toString());
        }
        
        return null;
    }
    
    /**
     * gramType 0 selects SimplePrecBuilder and 1 selects OperatorPrecBuilder. Any other value
     * throws a plain Exception that only the last catch handles.
     */
    public String getPrecRelAsString(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    return SimplePrecBuilder.getPrecRel(grammar).toString();
                case 1:
                    return OperatorPrecBuilder.getOperatorPrecRel(grammar).toString();
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (WrongGrammarClassException e) {
            showError("Данная грамматика не является приведённой без эпсилон-правил!");
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Same codes as getPrecRelAsString, returning a GUI Table.
     */
    public Table getPrecRel(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> table =
                            SimplePrecBuilder.getPrecRel(grammar);
                    
                    return constructTableForUI(table);
    
                case 1:
                    // Reuses the variable declared under case 0; both builders return the same
                    // MarkedTable type.
                    table = OperatorPrecBuilder.getOperatorPrecRel(grammar);
                    
                    return constructTableForUI(table);
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (WrongGrammarClassException e) {
            showError("Данная грамматика не является приведённой без эпсилон-правил!");
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Returns the text of the table from LRKBuilder.getOblow, or null after a dialog on the two
     * caught exceptions.
     */
    public String getOblowAsString() {
        try {
            return LRKBuilder.getOblow(grammar).toString();
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        }
        return null;
    }
    
    /**
     * The getOblow table has StackSymbol marks on both axes and Integer cells, and is converted by
     * constructTableForUI.
     */
    public Table getOblow() {
        try {
            MarkedTable<StackSymbol, StackSymbol, Integer> table = LRKBuilder.getOblow(grammar);
            
            return constructTableForUI(table);
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        }
        return null;
    }
    
    /**
     * Returns the text of LRKBuilder.getNFATable, or null after a dialog.
     */
    public String getNFATableAsString() {
        try {
            return LRKBuilder.getNFATable(grammar).toString();
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        }
        return null;
    }
    
    /**
     * Cells of this table are sets of StackSymbol; getContent renders each set through its
     * toString.
     */
    public Table getNFATable() {
        try {
            MarkedTable<StackSymbol, GramSymbol, Set<StackSymbol>> table = LRKBuilder.getNFATable(grammar);

            return constructTableForUI(table);
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        }
        return null;
    }
    
    /**
     * gramType 0 uses the LR(0) builder and 1 uses SLR(1); both expose getNewToOld on the built
     * table. These codes differ from those of the goto and action methods, which also accept 2 and
     * 3.
     */
    public String getNewToOldAsString(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    return LR0Builder.getLR0Table(grammar).getNewToOld().toString();
                case 1:
                    return SLR1Builder.getSLR1Table(grammar).getNewToOld().toString();
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (NotSLR1Exception e) {
            // The SLR(1) report gives the conflicting cell, the grammar entries of the stack
            // symbol, and the two instructions that both wanted that cell.
            StringBuffer err = new StringBuffer();
            err.append("Данная грамматика не является SLR(1)-грамматикой!\n");
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Конфликтная ячейка: (" + e.getBadStackSymbol() + ", " + e.getBadCol() + ")\n");
            err.append("Грамматические вхождения символа магазина: " + e.getBadEntries() + "\n");
            err.append("Конфликтное значение 1: " + e.getInstruction1() + "\n");
            err.append("Конфликтное значение 2: " + e.getInstruction2() + "\n");
            showError(err.toString());
        } catch (NotLR0Exception e) {
            // The LR(0) report gives only the stack symbol and its grammar entries.
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Символ магазина: " + e.getBadStackSymbol() + "\n");
            err.append("Его грамматические вхождения: " + e.getBadEntries() + "\n");
            showError(err.toString());
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Code 0 is LR(0), 1 is SLR(1), 2 is simple precedence and 3 is operator precedence. Each
     * builds the full parse table and keeps only its goto part.
     */
    public String getGotoTableAsString(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    return LR0Builder.getLR0Table(grammar).getGotoTable().toString();
                case 1:
                    return SLR1Builder.getSLR1Table(grammar).getGotoTable().toString();
                case 2:
                    return SimplePrecBuilder.getPrecParseTable(grammar).getGotoTable().toString();
                case 3:
                    return OperatorPrecBuilder.getPrecParseTable(grammar).getGotoTable().toString();
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (NotSLR1Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Данная грамматика не является SLR(1)-грамматикой!\n");
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Конфликтная ячейка: (" + e.getBadStackSymbol() + ", " + e.getBadCol() + ")\n");
            err.append("Грамматические вхождения символа магазина: " + e.getBadEntries() + "\n");
            err.append("Конфликтное значение 1: " + e.getInstruction1() + "\n");
            err.append("Конфликтное значение 2: " + e.getInstruction2() + "\n");
            showError(err.toString());
        } catch (NotLR0Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Символ магазина: " + e.getBadStackSymbol() + "\n");
            err.append("Его грамматические вхождения: " + e.getBadEntries() + "\n");
            showError(err.toString());
        } catch (NotPrecGrammarException e) {
            // The precedence report shows the row and column marks and the set of relations found
            // in that cell.
            StringBuffer err = new StringBuffer();
            err.append("Грамматика не является грамматикой предшествования.\n");
            err.append("Конфликт: (" + e.getBadRow() + ", " + e.getBadCol() + ") = " + e.getBadPrecSet().toString() + "\n");
            showError(err.toString());
        } catch (WrongGrammarClassException e) {
            showError("Грамматика не является грамматикой предшествования, " +
                    "т.к. она не является приведённой без эпсилон-правил, " +
                    "или она не является обратимой.");
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Same codes and error reports as getGotoTableAsString. LR goto tables and precedence goto
     * tables have different MarkedTable types, so each pair of cases shares its own variable.
     */
    public Table getGotoTable(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    // The variable declared under case 0 stays in scope for case 1, because all
                    // cases of a switch share one block. Case 1 assigns it before use, and table1
                    // works the same way for case 3.
                    MarkedTable<StackSymbol, GramSymbol, StackSymbol> table =
                            LR0Builder.getLR0Table(grammar).getGotoTable();
                    
                    return constructTableForUI(table);
    
                case 1:
                    table = SLR1Builder.getSLR1Table(grammar).getGotoTable();
    
                    return constructTableForUI(table);
                
                case 2:
                    MarkedTable<PrecRowMark, EpsilonSymbol, CFRuleWithNum> table1 =
                            SimplePrecBuilder.getPrecParseTable(grammar).getGotoTable();
                    
                    return constructTableForUI(table1);
                case 3:
                    table1 = OperatorPrecBuilder.getPrecParseTable(grammar).getGotoTable();
    
                    return constructTableForUI(table1);
                    
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (NotSLR1Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Данная грамматика не является SLR(1)-грамматикой!\n");
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Конфликтная ячейка: (" + e.getBadStackSymbol() + ", " + e.getBadCol() + ")\n");
            err.append("Грамматические вхождения символа магазина: " + e.getBadEntries() + "\n");
            err.append("Конфликтное значение 1: " + e.getInstruction1() + "\n");
            err.append("Конфликтное значение 2: " + e.getInstruction2() + "\n");
            showError(err.toString());
        } catch (NotLR0Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Символ магазина: " + e.getBadStackSymbol() + "\n");
            err.append("Его грамматические вхождения: " + e.getBadEntries() + "\n");
            showError(err.toString());
        } catch (NotPrecGrammarException e) {
            StringBuffer err = new StringBuffer();
            err.append("Грамматика не является грамматикой предшествования.\n");
            err.append("Конфликт: (" + e.getBadRow() + ", " + e.getBadCol() + ") = " + e.getBadPrecSet().toString() + "\n");
            showError(err.toString());
        } catch (WrongGrammarClassException e) {
            showError("Грамматика не является грамматикой предшествования, " +
                    "т.к. она не является приведённой без эпсилон-правил, " +
                    "или она не является обратимой.");
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Same four codes as the goto methods, but keeps the action part of each parse table.
     */
    public String getActionTableAsString(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    return LR0Builder.getLR0Table(grammar).getActionTable().toString();
                case 1:
                    return SLR1Builder.getSLR1Table(grammar).getActionTable().toString();
                case 2:
                    return SimplePrecBuilder.getPrecParseTable(grammar).getActionTable().toString();
                case 3:
                    return OperatorPrecBuilder.getPrecParseTable(grammar).getActionTable().toString();
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (NotSLR1Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Данная грамматика не является SLR(1)-грамматикой!\n");
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Конфликтная ячейка: (" + e.getBadStackSymbol() + ", " + e.getBadCol() + ")\n");
            err.append("Грамматические вхождения символа магазина: " + e.getBadEntries() + "\n");
            err.append("Конфликтное значение 1: " + e.getInstruction1() + "\n");
            err.append("Конфликтное значение 2: " + e.getInstruction2() + "\n");
            showError(err.toString());
        } catch (NotLR0Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Символ магазина: " + e.getBadStackSymbol() + "\n");
            err.append("Его грамматические вхождения: " + e.getBadEntries() + "\n");
            showError(err.toString());
        } catch (NotPrecGrammarException e) {
            StringBuffer err = new StringBuffer();
            err.append("Грамматика не является грамматикой предшествования.\n");
            err.append("Конфликт: (" + e.getBadRow() + ", " + e.getBadCol() + ") = " + e.getBadPrecSet().toString() + "\n");
            showError(err.toString());
        } catch (WrongGrammarClassException e) {
            showError("Грамматика не является грамматикой предшествования, " +
                    "т.к. она не является приведённой без эпсилон-правил, " +
                    "или она не является обратимой.");
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Same codes and catches as getActionTableAsString, returning a GUI Table.
     */
    public Table getActionTable(int gramType) {
        try {
            switch (gramType) {
                case 0:
                    // table1 and table2 are each declared in one case and reassigned in the next,
                    // since switch cases share one scope.
                    MarkedTable<StackSymbol, AbstractSymbol, LRKParseInstruction> table1 =
                            LR0Builder.getLR0Table(grammar).getActionTable();
                    
                    return constructTableForUI(table1);
                case 1:
                    table1 = SLR1Builder.getSLR1Table(grammar).getActionTable();
                    
                    return constructTableForUI(table1);
                case 2:
                    MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction> table2 =
                            SimplePrecBuilder.getPrecParseTable(grammar).getActionTable();
                    
                    return constructTableForUI(table2);
                case 3:
                    table2 = OperatorPrecBuilder.getPrecParseTable(grammar).getActionTable();
                    
                    return constructTableForUI(table2);
                
                default:
                    throw new Exception("No such type of grammar!");
            }
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (NotSLR1Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Данная грамматика не является SLR(1)-грамматикой!\n");
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Конфликтная ячейка: (" + e.getBadStackSymbol() + ", " + e.getBadCol() + ")\n");
            err.append("Грамматические вхождения символа магазина: " + e.getBadEntries() + "\n");
            err.append("Конфликтное значение 1: " + e.getInstruction1() + "\n");
            err.append("Конфликтное значение 2: " + e.getInstruction2() + "\n");
            showError(err.toString());
        } catch (NotLR0Exception e) {
            StringBuffer err = new StringBuffer();
            err.append("Не удалось построить таблицу функции действий\n");
            err.append("Символ магазина: " + e.getBadStackSymbol() + "\n");
            err.append("Его грамматические вхождения: " + e.getBadEntries() + "\n");
            showError(err.toString());
        } catch (NotPrecGrammarException e) {
            StringBuffer err = new StringBuffer();
            err.append("Грамматика не является грамматикой предшествования.\n");
            err.append("Конфликт: (" + e.getBadRow() + ", " + e.getBadCol() + ") = " + e.getBadPrecSet().toString() + "\n");
            showError(err.toString());
        } catch (WrongGrammarClassException e) {
            showError("Грамматика не является грамматикой предшествования, " +
                    "т.к. она не является приведённой без эпсилон-правил, " +
                    "или она не является обратимой.");
        } catch (Exception e) {
            showError("Выбран несуществующий тип грамматики!");
        }
        return null;
    }
    
    /**
     * Equivalent to getPrecRelAsString(1), but with the longer message for
     * WrongGrammarClassException.
     */
    public String getOperatorPrecRelAsString() {
        try {
            return OperatorPrecBuilder.getOperatorPrecRel(grammar).toString();
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (WrongGrammarClassException e) {
            showError("Грамматика не является грамматикой предшествования, " +
                    "т.к. она не является приведённой без эпсилон-правил, " +
                    "или она не является обратимой.");
        }
        return null;
    }
    
    /**
     * Table form of getOperatorPrecRelAsString, built from the same getOperatorPrecRel result.
     */
    public Table getOperatorPrecRel() {
        try {
            MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> table =
                    OperatorPrecBuilder.getOperatorPrecRel(grammar);
    
            return constructTableForUI(table);
        } catch (NullPointerException e) {
            showError("Текущая грамматика пуста!");
        } catch (InvalidGrammarException e) {
            showError("Данная грамматика некорректна!");
        } catch (WrongGrammarClassException e) {
            showError("Грамматика не является грамматикой предшествования, " +
                    "т.к. она не является приведённой без эпсилон-правил, " +
                    "или она не является обратимой.");
        }
        return null;
    }
    
    //Вспомогательный метод, который преобразует список меток строк из таблицы в соответствующий список JList
    private <K, L, M> DefaultListModel<String> getRowHeader(MarkedTable<K, L, M> table) {
        // Row labels come from each mark's toString, in the table's row-mark order, so they line
        // up with the rows from getContent.
        DefaultListModel<String> outListOfMarks = new DefaultListModel<>();
        List<K> inListOfMarks = table.getRowMarks();
        
        for (int i = 0; i < inListOfMarks.size(); i++)
            outListOfMarks.addElement(inListOfMarks.get(i).toString());
        
        return outListOfMarks;
    }
    //Вспомогательный метод, который преобразует список меток столбцов из таблицы в массив строк
    private <K, L, M> String[] getColumnHeader(MarkedTable<K, L, M> table) {
        // The array length equals the number of column marks, and the order matches the cells
        // filled by getContent.
        List<L> inListOfMarks = table.getColMarks();
        String[] outMasOfMarks = new String[inListOfMarks.size()];
        
        for (int i = 0; i < inListOfMarks.size(); i++)
            outMasOfMarks[i] = inListOfMarks.get(i).toString();
        
        return outMasOfMarks;
    }
    
    //Вспомогательный метод, который извлекает из таблицы её содержимое и помещает
    //его в двумерный массив строк
    private <K, L, M> String[][] getContent(MarkedTable<K, L, M> table) {
        // Row i and column j of the result correspond to row mark i and column mark j, so the grid
        // lines up with the headers built from the same mark lists.
        int numOfRows = table.getRowMarks().size();
        int numOfCols = table.getColMarks().size();
        List<K> rowMarks = table.getRowMarks();
        List<L> colMarks = table.getColMarks();
        String[][] outTable = new String[numOfRows][numOfCols + 1];
        
        for (int i = 0; i < numOfRows; i++) {
            K rowElem = rowMarks.get(i);
            for (int j = 0; j < numOfCols; j++) {
                L colElem = colMarks.get(j);
            
                // An empty cell is shown as a single space, so the GUI never receives null for a
                // filled position.
                if (table.getCell(rowElem, colElem) == null)
                    outTable[i][j] = " ";
                else
                    outTable[i][j] = table.getCell(rowElem, colElem).toString();
            }
        }
        
        return outTable;
    }
    
    //Вспомогательный метод для создания объекта Table по заданной управляющей таблице
    private <K, L, M> Table constructTableForUI(MarkedTable<K, L, M> table) {
        // Headers and data are set from the same table, which keeps row labels, column labels and
        // cells in matching order.
        Table outTable = new Table();
        
        outTable.setHeadRows(getRowHeader(table));
        outTable.setHeadColumns(getColumnHeader(table));
        outTable.setData(getContent(table));
        
        return outTable;
    }

}
