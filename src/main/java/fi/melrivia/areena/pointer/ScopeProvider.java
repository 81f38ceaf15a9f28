package fi.melrivia.areena.pointer;

import bh.c0_2;

public interface ScopeProvider {
    /**
     * Implementations decide the scope's lifetime. Callers use it as returned.
     */
    c0_2 getCoroutineScope();
}
