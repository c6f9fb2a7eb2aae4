/*
 * Response object built on BABaseVo that carries an error string, a message and the details of one
 * order. The nested OrderdetailVo keeps every value as a string, prices and times included, so
 * callers must parse them before any arithmetic.
 */
package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class OneOrderVo extends BABaseVo{
	
	private OrderdetailVo data;

	private String error;
	private String msg;
	
	public OrderdetailVo getData() {
		return data;
	}

	public void setData(OrderdetailVo data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing OneOrderVo and cannot be
	 * created without one.
	 */
	public class OrderdetailVo{
		private String orderid;
		private String pay_way;
		private String paytype;
		private String goods_name;
		private String goods_describe;
		/**
		 * goods_price and mprice are both strings; compare or add them only after parsing, and
		 * check for null first.
		 */
		private String goods_price;
		private String mprice;
		private String out_trade_no;
		private String ck_order;
		private String ck_redirect;
		private String ispay;
		private String paytime;

		public String getOut_trade_no() {
			return out_trade_no;
		}

		public void setOut_trade_no(String out_trade_no) {
			this.out_trade_no = out_trade_no;
		}

		public String getCk_redirect() {
			return ck_redirect;
		}

		public void setCk_redirect(String ck_redirect) {
			this.ck_redirect = ck_redirect;
		}

		public String getCk_order() {
			return ck_order;
		}

		public void setCk_order(String ck_order) {
			this.ck_order = ck_order;
		}

		public String getMprice() {
			return mprice;
		}

		public void setMprice(String mprice) {
			this.mprice = mprice;
		}

		public String getGoods_price() {
			return goods_price;
		}

		public void setGoods_price(String goods_price) {
			this.goods_price = goods_price;
		}

		/**
		 * The accessors here and for paytype are named Order_id and Pay_type while the fields are
		 * orderid and paytype, so tools working from accessor names and tools working from field
		 * names see different keys.
		 */
		public String getOrder_id() {
			return orderid;
		}

		public void setOrder_id(String orderid) {
			this.orderid = orderid;
		}

		public String getPay_way() {
			return pay_way;
		}

		public void setPay_way(String pay_way) {
			this.pay_way = pay_way;
		}

		public String getPay_type() {
			return paytype;
		}

		public void setPay_type(String paytype) {
			this.paytype = paytype;
		}

		public String getIspay() {
			return ispay;
		}

		public void setIspay(String ispay) {
			this.ispay = ispay;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public String getGoods_describe() {
			return goods_describe;
		}

		public void setGoods_describe(String goods_describe) {
			this.goods_describe = goods_describe;
		}

		public String getPaytime() {
			return paytime;
		}

		public void setPaytime(String paytime) {
			this.paytime = paytime;
		}



	}

}
