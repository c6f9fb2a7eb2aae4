/*
 * Serializable wrapper around a list of OrderDetailsWlcxDataVo items, given in the constructor or
 * replaced later through setData.
 */
package com.android.liqiang365seller.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsWlcxVo implements Serializable{

	/**
	 * The fixed id keeps earlier serialized forms readable while it is unchanged; every list
	 * element must also be Serializable for serialization to succeed.
	 */
	private static final long serialVersionUID = -2579386368620865598L;
	
	private List<OrderDetailsWlcxDataVo> data;

	public List<OrderDetailsWlcxDataVo> getData() {
		return data;
	}

	public void setData(List<OrderDetailsWlcxDataVo> data) {
		this.data = data;
	}

	public OrderDetailsWlcxVo(List<OrderDetailsWlcxDataVo> data) {
		super();
		this.data = data;
	}

}
