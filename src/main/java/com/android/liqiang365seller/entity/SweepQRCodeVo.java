/*
 * QR-code scan response built on BABaseVo. It carries an error string, a message and a detail
 * object with order id, trade number, prices, pay type and pay time, all stored as strings.
 */
package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class SweepQRCodeVo extends BABaseVo{

	private String error;
	private String msg;
	private SweepQRCodeVoDetails data;
	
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
	public SweepQRCodeVoDetails getData() {
		return data;
	}
	public void setData(SweepQRCodeVoDetails data) {
		this.data = data;
	}
	
	public static class SweepQRCodeVoDetails extends BABaseVo{
	
		/**
		 * ck_order and ck_redirect start as null, while every other detail field starts as an
		 * empty string.
		 */
		private String ck_order;
		private String ck_redirect;
		/**
		 * The empty-string defaults let these getters return "" rather than null until a setter or
		 * deserializer replaces the value.
		 */
		private String goods_price = "";
		private String paytime = "";
		private String mprice = "";
		private String paytype = "";
		private String orderid = "";
		private String out_trade_no = "";
		public String getCk_order() {
			return ck_order;
		}
		public void setCk_order(String ck_order) {
			this.ck_order = ck_order;
		}
		public String getCk_redirect() {
			return ck_redirect;
		}
		public void setCk_redirect(String ck_redirect) {
			this.ck_redirect = ck_redirect;
		}
		/**
		 * The accessor is named Goodsprice while the field is goods_price, so accessor-based and
		 * field-based mapping see different names.
		 */
		public String getGoodsprice() {
			return goods_price;
		}
		public void setGoodsprice(String goods_price) {
			this.goods_price = goods_price;
		}
		public String getOut_trade_no() {
			return out_trade_no;
		}
		public void setOut_trade_no(String out_trade_no) {
			this.out_trade_no = out_trade_no;
		}
		public String getPaytime() {
			return paytime;
		}
		public void setPaytime(String paytime) {
			this.paytime = paytime;
		}
		public String getMprice() {
			return mprice;
		}
		public void setMprice(String mprice) {
			this.mprice = mprice;
		}
		public String getPaytype() {
			return paytype;
		}
		public void setPaytype(String paytype) {
			this.paytype = paytype;
		}
		public String getOrderid() {
			return orderid;
		}
		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}
		
		
		
	}
	
}
