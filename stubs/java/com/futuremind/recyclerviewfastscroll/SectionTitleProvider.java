// Stand-in for futuremind RecyclerView FastScroll (com.futuremind.recyclerviewfastscroll), not served by any registry:
// gives the title of the section an adapter position is in.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
