package edu.melsadex.ptgenerator.core.ptbuilder;

/*
    -> base class for all parse table types
    -> no methods currently
    -> class is abstract, so it cannot be instantiated (only extended)
*/
public abstract class ParseTable {
}
