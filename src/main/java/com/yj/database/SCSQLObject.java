/*
 * Plain data holder of six strings, each set by the constructor and readable and replaceable
 * through its own getter and setter; no value is checked, so nulls pass through.
 */
package com.yj.database;

//★ 스케쥴에서 선택한 추천여행지 DB으로 저장할 클래스
//DB용 클래스 - SetGet메소드(자바빈) DTO VO
public class SCSQLObject {

	private String tour_s;
	private String tour_story;
	private String btn_num;
	private String btn_img;
	private String tour_s_img;
	private String img_Url;

	public SCSQLObject(String tour_s, 
			String tour_story, String btn_num , String btn_img, String tour_s_img, String imgUrl) {
		this.tour_s = tour_s;
		this.tour_story = tour_story;
		this.btn_num = btn_num;
		this.btn_img = btn_img;
		this.tour_s_img = tour_s_img;
		// The six arguments are positional, so swapping two of them compiles but stores each in
		// the wrong field.
		this.img_Url = imgUrl;
	}
	public String getImg_Url() {
		return img_Url;
	}
	public void setImg_Url(String img_Url) {
		this.img_Url = img_Url;
	}
	public String getTour_s_img() {
		return tour_s_img;
	}

	public void setTour_s_img(String tour_s_img) {
		this.tour_s_img = tour_s_img;
	}
	public String getBtn_img() {
		return btn_img;
	}
	public void setBtn_img(String btn_img) {
		this.btn_img = btn_img;
	}
	public String getTour_s() {
		return tour_s;
	}
	public void setTour_s(String tour_s) {
		this.tour_s = tour_s;
	}

	public String getTour_story() {
		return tour_story;
	}

	public void setTour_story(String tour_story) {
		this.tour_story = tour_story;
	}

	public String getBtn_num() {
		return btn_num;
	}

	public void setBtn_num(String btn_num) {
		this.btn_num = btn_num;
	}

	@Override
	public String toString() {
		// Only three of the six fields appear, joined by single spaces; for example "A", "B", "3"
		// give "A B 3", and a null field prints as "null".
		return tour_s + " " + tour_story + " " + btn_num;
	}


}
