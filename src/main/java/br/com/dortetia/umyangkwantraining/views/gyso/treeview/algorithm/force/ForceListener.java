/*
 * Callback with one no-argument method for requesting a refresh.
 */
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.algorithm.force;

public interface ForceListener
{
	void refresh();
}
