/*
 * Starts the application by showing MainFormPTG, and offers static builders that each fill a new
 * Controller with a context-free grammar. Every string builder passes a rule as a list whose first
 * string is the left-hand side and whose other strings form the right-hand side. Every builder
 * registers terminals and nonterminals before it adds any rule. getController1 to getController6
 * hard-code sample grammars, while getControllerGrammar copies symbols, rules and start symbol
 * from an existing CFGrammar.
 */
package edu.melsadex.ptgenerator;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.GUI.MainFormPTG;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.TGramSymbol;

import java.util.ArrayList;

/**
 * Главный класс программы.
 */
public class PTGenerator {

    /**
     * Точка входа в программу.
     * @param args  Аргументы командной строки.
     */
    public static void main(String[] args) {
        // pack sizes the form to its preferred size before setVisible shows it. No Controller is
        // built here.
        MainFormPTG mainForm = new MainFormPTG();
        mainForm.pack();
        mainForm.setVisible(true);
    }

    /**
     * Получение объекта контроллера.
     * @return  Контроллер.
     */
    public static Controller getController1(){
        // Builds S → aAb | c, A → bS | Bb, B → aA | c, with start symbol S.
        Controller controller = new Controller();
        // Нетерминалы.
        String[] nterms = {"S", "A", "B"};
        for(String nterm : nterms)
            controller.addNSymbol(nterm);
        // The nonterminals are added first, so S is already registered when it is named the start
        // symbol.
        controller.setStartSymbol("S");

        String[] terms = {"a", "b", "c"};
        for(String term : terms)
            controller.addTSymbol(term);
        // Правила.
        ArrayList<String> rule = new ArrayList<String>();
        rule.add("S");
        rule.add("a");
        rule.add("A");
        rule.add("b");
        controller.addRule(rule);
        // A new list is made for every rule, so adding symbols for the next rule never changes a
        // list already passed to addRule.
        rule = new ArrayList<>();
        rule.add("S");
        rule.add("c");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("A");
        rule.add("b");
        rule.add("S");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("A");
        rule.add("B");
        rule.add("b");
        controller.addRule(rule);


        rule = new ArrayList<>();
        rule.add("B");
        rule.add("a");
        rule.add("A");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("B");
        rule.add("c");
        controller.addRule(rule);
        return controller;
    }


    /**
     * Получение контролллера для тестов.
     * Пример с односимвольными терминалами.
     * @return  Контроллер для текущей грамматики.
     */
    public static Controller getController2(){
        // Builds E → E+T | T, T → (E) | i with start symbol E. The first rule is left-recursive in
        // E.
        Controller controller = new Controller();
        // Нетерминалы.
        String[] nterms = {"E", "T"};
        for(String nterm : nterms)
            controller.addNSymbol(nterm);
        controller.setStartSymbol("E");

        String[] terms = {"+", "(", ")", "i"};
        for(String term : terms)
            controller.addTSymbol(term);
        // Правила.
        ArrayList<String> rule = new ArrayList<String>();
        rule.add("E");
        rule.add("E");
        rule.add("+");
        rule.add("T");
        controller.addRule(rule);
        rule = new ArrayList<>();
        rule.add("E");
        rule.add("T");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("T");
        rule.add("(");
        rule.add("E");
        rule.add(")");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("T");
        rule.add("i");
        controller.addRule(rule);
        return controller;
    }


    /**
     * Получение контролллера для тестов.
     * Пример с односимвольными символами.
     * @return  Контроллер для текущей грамматики.
     */
    public static Controller getController3(){
        // Adds a multiplication level to the grammar of getController2: E → E+T | T, T → T*P | P,
        // P → (E) | i.
        Controller controller = new Controller();
        // Нетерминалы.
        String[] nterms = {"E", "T", "P"};
        for(String nterm : nterms)
            controller.addNSymbol(nterm);
        controller.setStartSymbol("E");

        String[] terms = {"+", "*", "(", ")", "i"};
        for(String term : terms)
            controller.addTSymbol(term);
        // Правила.
        ArrayList<String> rule = new ArrayList<String>();
        rule.add("E");
        rule.add("E");
        rule.add("+");
        rule.add("T");
        controller.addRule(rule);
        rule = new ArrayList<>();
        rule.add("E");
        rule.add("T");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("T");
        rule.add("T");
        rule.add("*");
        rule.add("P");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("T");
        rule.add("P");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("P");
        rule.add("(");
        rule.add("E");
        rule.add(")");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("P");
        rule.add("i");
        controller.addRule(rule);
        return controller;
    }

    /**
     * Получение контрллера для теста.
     * Пример с односимвольными терминалами и нетерминалами.
     * @return  Контроллер.
     */
    public static Controller getController4(){
        // Builds S → aC | A, A → cAB, B → b, C → a, with start symbol S.
        Controller controller = new Controller();

        String[] nterms = {"A", "B", "C", "S"};
        for(String nterm : nterms)
            controller.addNSymbol(nterm);

        controller.setStartSymbol("S");

        String[] terms = {"a", "b", "c"};
        for(String term : terms)
            controller.addTSymbol(term);

        ArrayList<String> rule = new ArrayList<>();
        rule.add("S");
        rule.add("a");
        rule.add("C");
        controller.addRule(rule);
        rule = new ArrayList<>();
        rule.add("S");
        rule.add("A");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("A");
        rule.add("c");
        rule.add("A");
        rule.add("B");
        controller.addRule(rule);

        rule = new ArrayList<>();
        rule.add("B");
        rule.add("b");
        controller.addRule(rule);


        rule = new ArrayList<>();
        rule.add("C");
        rule.add("a");
        controller.addRule(rule);


        return controller;
    }

    /**
     * Чистая левосторонняя грамматика.
     * Пример с односимвольными терминалами и нетерминалами.
     * @return  Контроллер.
     */
    public static Controller getController5(){
        // A grammar with one nonterminal, S → aSSb | c, in which S appears twice in one right-hand
        // side.
        Controller controller = new Controller();
        // Нетерминалы.
        String[] nterms = {"S"};
        for(String nterm : nterms)
            controller.addNSymbol(nterm);
        controller.setStartSymbol("S");
        // Терминалы.
        String[] terms = {"a", "b", "c"};
        for(String term : terms)
            controller.addTSymbol(term);
        // Правила.
        ArrayList<String> rule = new ArrayList<String>();
        rule.add("S");
        rule.add("a");
        rule.add("S");
        rule.add("S");
        rule.add("b");
        controller.addRule(rule);
        rule = new ArrayList<>();
        rule.add("S");
        rule.add("c");
        controller.addRule(rule);

        return controller;
    }


    /**
     * Builds E → TE', E' → +TE' | ε, T → FT', T' → *FT' | ε, F → (E) | id, using the
     * multi-character names E', T' and id. Unlike the other builders, it makes all rule lists
     * first, hands them to addRule only after every terminal and nonterminal is registered, and
     * sets the start symbol last.
     */
    public static Controller getController6(){
        Controller controller = new Controller();

        ArrayList<String> rule = new ArrayList<>();
        rule.add("E");
        rule.add("T");
        rule.add("E'");

        ArrayList<String> rule2 = new ArrayList<>();
        rule2.add("E'");
        rule2.add("+");
        rule2.add("T");
        rule2.add("E'");

        ArrayList<String> rule3 = new ArrayList<>();
        // A list holding only the left-hand side is a rule with an empty right-hand side, here E'
        // → ε.
        rule3.add("E'");

        ArrayList<String> rule4 = new ArrayList<>();
        rule4.add("T");
        rule4.add("F");
        rule4.add("T'");

        ArrayList<String> rule5 = new ArrayList<>();
        rule5.add("T'");
        rule5.add("*");
        rule5.add("F");
        rule5.add("T'");

        ArrayList<String> rule6 = new ArrayList<>();
        rule6.add("T'");

        ArrayList<String> rule7 = new ArrayList<>();
        rule7.add("F");
        rule7.add("(");
        rule7.add("E");
        rule7.add(")");

        ArrayList<String> rule8 = new ArrayList<>();
        rule8.add("F");
        rule8.add("id");

        controller.addTSymbol("+");
        controller.addTSymbol("*");
        controller.addTSymbol("(");
        controller.addTSymbol(")");
        controller.addTSymbol("id");

        // Nonterminals are registered in the order T, E', E, F, T', not in the order the rules use
        // them.
        controller.addNSymbol("T");
        controller.addNSymbol("E'");
        controller.addNSymbol("E");
        controller.addNSymbol("F");
        controller.addNSymbol("T'");

        controller.addRule(rule);
        controller.addRule(rule2);
        controller.addRule(rule3);
        controller.addRule(rule4);
        controller.addRule(rule5);
        controller.addRule(rule6);
        controller.addRule(rule7);
        controller.addRule(rule8);

        controller.setStartSymbol("E");

        return controller;
    }

    /**
     * Copies newGrammar into a new Controller through the addTSymbol, addNSymbol and addRule
     * overloads that take symbol and rule objects instead of strings. The order is terminals, then
     * nonterminals, then rules, then the start symbol, the same symbols-before-rules order as the
     * string builders.
     */
    public static Controller getControllerGrammar(CFGrammar newGrammar){
        Controller controller = new Controller();

        for (TGramSymbol elem: newGrammar.gettSymbols()){
            controller.addTSymbol(elem);
        }

        for (NGramSymbol elem:newGrammar.getnSymbols()) {
            controller.addNSymbol(elem);
        }

        // Rules are added in the order getRules returns them.
        for (CFRule elem: newGrammar.getRules() ) {
            controller.addRule(elem);
        }

        // The start symbol is taken from newGrammar as it is, after all of its symbols and rules
        // are in place.
        controller.setStartSymbol(newGrammar.getStartSymbol());


        return controller;
    }
}
