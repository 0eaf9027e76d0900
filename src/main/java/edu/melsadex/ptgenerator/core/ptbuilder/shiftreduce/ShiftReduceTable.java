package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce;

import edu.melsadex.ptgenerator.core.ptbuilder.ParseTable;

/**
 * Represents general shift-reduce table
 * @param <ActionTable> type of the actionTable field
 * @param <GotoTable> type of the gotoTable field
 */
public abstract class ShiftReduceTable<ActionTable, GotoTable> extends ParseTable {
    /**
     * Action table of the shift-reduct table
     */
    private ActionTable actionTable = null;
    /**
     * Go to table of the shift-reduce table
     */
    private GotoTable gotoTable = null;

    /**
     * Sets the go to table
     * @param gotoTable
     * @throws NullPointerException If the goto table given is null
     */
    public void setGotoTable(GotoTable gotoTable) throws NullPointerException {
        // Null is rejected, so once set the goto table can never go back to null. Until this runs,
        // getGotoTable returns null.
        if (gotoTable == null)
            throw new NullPointerException();
        this.gotoTable = gotoTable;
    }

    /**
     * Sets the action table
     * @param actionTable
     * @throws NullPointerException If the action table given is null
     */
    public void setActionTable(ActionTable actionTable) {
        // Same rule as setGotoTable: the action table is null only until this setter runs.
        if (actionTable == null)
            throw new NullPointerException();
        this.actionTable = actionTable;
    }

    /**
     * @return The gotoTable field
     */
    public GotoTable getGotoTable() {
        return gotoTable;
    }

    /**
     * @return The actionTable field
     */
    public ActionTable getActionTable() {
        // getLR0Table sets this only after every row has been filled, so it is null until then.
        return actionTable;
    }
}
