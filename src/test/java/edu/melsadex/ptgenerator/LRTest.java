package edu.melsadex.ptgenerator;

import static edu.melsadex.ptgenerator.Grammars.cell;
import static edu.melsadex.ptgenerator.Grammars.controller;
import static edu.melsadex.ptgenerator.Grammars.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.GUI.Table;

import org.junit.jupiter.api.Test;

class LRTest {

    /** A rule's symbol that also stands earlier in the rule does not end it there. */
    @Test
    void symbolRepeatedInsideRuleShiftsBeforeItsLastPosition() {
        Controller c = controller("S", "a b", "S", "S a S a", "S b");
        for (int type = 0; type <= 1; type++) {
            Table action = c.getActionTable(type);
            // a_0 is the state after the first a, a_1 the one after the last a.
            assertEquals("S", cell(action, "a_0", "a"));
            assertEquals("S", cell(action, "a_0", "b"));
            assertEquals("R, 0", cell(action, "a_1", "$"));
        }
        assertEquals("[]", messages().toString());
    }
}
