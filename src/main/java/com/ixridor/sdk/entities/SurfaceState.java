/*
 * Names surface lifecycle states with integer values and turns an integer back into a state.
 */
package com.ixridor.sdk.entities;

/**
 * Class defining the available surface states.
 */
public enum SurfaceState {
    /**
     * Surface undefined state
     */
    UNDEFINED(1),
    CREATED(1),
    DESTROYED(0);

    private int value;

    SurfaceState(int value) {
        this.value = value;
    }

    /**
     * Maps 0 to DESTROYED and 1 to CREATED; any other value returns source unchanged, so the
     * caller keeps its current state.
     */
    public static SurfaceState parseType(int i, SurfaceState source) {
        switch (i) {
            case 0:
                return DESTROYED;
            case 1:
                return CREATED;
            default:
                return source;
        }
    }

    public int getValue() {
        return value;
    }
}
