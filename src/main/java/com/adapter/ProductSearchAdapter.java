package com.adapter;

/**
 * Named only as a field type of the search screen, which shows products through ProductAdapter2
 * and SecondaryClassifyListAdapter.
 */
public class ProductSearchAdapter {
}
