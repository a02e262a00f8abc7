/*
 * Declares an empty nested presenter contract, BrokeInfoPresenter, inside BrokePresenter.
 */
package com.renmetix.newsapp.broke

interface BrokePresenter {
	interface BrokeInfoPresenter {
	
	}
}
