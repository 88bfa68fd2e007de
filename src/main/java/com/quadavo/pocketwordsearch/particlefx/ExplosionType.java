/*
 * Lists the particle assets Explosion can load; toString returns the lowercased asset path used to
 * load it.
 */
package com.quadavo.pocketwordsearch.particlefx;

public enum ExplosionType {
    BLAST("particles/explosion.pfx");

    private final String text;

    private ExplosionType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text.toLowerCase();
    }
}
