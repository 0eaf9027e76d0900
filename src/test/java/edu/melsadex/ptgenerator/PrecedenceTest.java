/*
 * Tests simple precedence (relations type 0, action and goto type 2) and operator precedence
 * (relations type 1, action and goto type 3) on bundled examples, and the messages for grammars
 * outside these classes. Each table is read by its row and column marks through Grammars.cell, and
 * each test ends by checking which messages were shown.
 */
package edu.melsadex.ptgenerator;

import static edu.melsadex.ptgenerator.Grammars.cell;
import static edu.melsadex.ptgenerator.Grammars.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.GUI.Table;

import java.util.List;

import org.junit.jupiter.api.Test;

class PrecedenceTest {

    @Test
    void simplePrecedenceOfTheExample() throws Exception {
        Controller c = PTGenerator.getController5();
        Table relations = c.getPrecRel(0);
        // Relation cells list the relations found: =. equal, <. lower, .> higher; a single space
        // means none.
        assertEquals("[=.]", cell(relations, "a", "S"));
        assertEquals("[<.]", cell(relations, "S", "c"));
        assertEquals("[.>]", cell(relations, "b", "$"));
        assertEquals(" ", cell(relations, "#", "b"));

        // Action rows are the top of the stack as a list; S shift, R reduce, and A accepts [#, S]
        // on $.
        Table action = c.getActionTable(2);
        assertEquals("S", cell(action, "[a]", "c"));
        assertEquals("R", cell(action, "[c]", "b"));
        assertEquals("A", cell(action, "[#, S]", "$"));
        // Goto rows pair a symbol with the handle; the cell in column € gives a rule number and
        // its left side.
        assertEquals("0, S", cell(c.getGotoTable(2), "a [a, S, S, b]", "€"));
        assertEquals("1, S", cell(c.getGotoTable(2), "# [c]", "€"));
        assertEquals("[]", messages().toString());
    }

    @Test
    void operatorPrecedenceOfTheExample() throws Exception {
        Controller c = PTGenerator.getController3();
        Table relations = c.getPrecRel(1);
        // * binds tighter than +, and ( pairs with ).
        assertEquals("[<.]", cell(relations, "+", "*"));
        assertEquals("[.>]", cell(relations, "*", "+"));
        assertEquals("[=.]", cell(relations, "(", ")"));

        Table action = c.getActionTable(3);
        assertEquals("S", cell(action, "[+, C]", "*"));
        assertEquals("R", cell(action, "[*, C]", "+"));
        assertEquals("A", cell(action, "[#, E]", "$"));
        assertEquals("2, E", cell(c.getGotoTable(3), "+ [E, *, E]", "€"));
        assertEquals("[]", messages().toString());
    }

    @Test
    void conflictAndWrongClassAreReported() throws Exception {
        // The SLR(1) example has a conflict at (( , E) under simple precedence.
        assertNull(PTGenerator.getController3().getActionTable(2));
        List<String> shown = messages();
        assertTrue(shown.get(0).startsWith("Грамматика не является грамматикой предшествования.\nКонфликт: ((, E) = "),
                shown.toString());

        // An ε-rule puts the LL(1) example out of both classes.
        assertNull(PTGenerator.getController6().getPrecRel(0));
        // The operator-precedence table is refused too; its message follows the one from
        // getPrecRel.
        assertNull(PTGenerator.getController6().getActionTable(3));
        assertEquals("[Данная грамматика не является приведённой без эпсилон-правил!, "
                + "Грамматика не является грамматикой предшествования, т.к. она не является приведённой "
                + "без эпсилон-правил, или она не является обратимой.]", messages().toString());
    }
}
