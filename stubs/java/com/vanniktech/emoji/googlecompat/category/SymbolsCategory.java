// Stand-in for com.vanniktech.emoji.googlecompat.category.SymbolsCategory (vanniktech Emoji google-compat,
// not served here): symbols.
package com.vanniktech.emoji.googlecompat.category;

public final class SymbolsCategory extends RangeCategory {

    public SymbolsCategory() {
        super(new int[]{0x1F500, 0x1F53D, 0x2648, 0x2653}, new int[]{});
    }
}
