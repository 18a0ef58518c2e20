/*
 * Plain holder for one pusan row, every field a String, filled by DatabaseHandler from cursor
 * columns and read by MyAdapter through its getters. Each constructor sets a different subset of
 * fields and leaves the rest null, so readers must expect nulls depending on which query built the
 * object.
 */
package com.yj.database;

public class PSSQLObject {
	private String p_id; // unique 한 id
	private String tour_m; // 부산 메인 명칭
	private String tour_s; // 부산 서브 명칭
	private String tour_s_img; // 장소 이미지 webview로 보여줌
	private String info;  // 장소 lead 가 썼던 글
	private String guide; // 장소정보 lead 가 썼던 글
	private String location; // 장소 위치
	private String map_img; // 지도 보여줄 이미지
	private String tour_story; // 즐길거리
	private String tour_s_btn; // 큰 아이템 보여질때 버튼 보여줌 
	private String img_url_01; // 장소 이미지 url 저장
	private String img_url_02; // 즐길거리 미니 사진
	private String img_url_03; // 장소 큰 사진
	private String geo_position; // geo_position
	
	/**
	 * Argument order is the positional contract with DatabaseHandler's queries: p_id, tour_m,
	 * tour_s, tour_s_img, info, guide, location, map_img, tour_story, tour_s_btn, then the three
	 * image URLs and geo_position.
	 */
	public PSSQLObject(String p_id, String tour_m, String tour_s, String tour_s_img, String info,  String guide,
			String location, String map_img, String tour_story, String tour_s_btn, String img_url_01, String img_url_02, String img_url_03, String geo_position) {
		
		this.p_id = p_id;
		this.tour_m = tour_m;
		this.tour_s = tour_s;
		this.tour_s_img = tour_s_img;
		this.info = info;
		this.guide = guide;
		this.location = location;
		this.map_img = map_img;
		this.tour_story = tour_story;
		this.tour_s_btn = tour_s_btn;
		this.img_url_01 = img_url_01;
		this.img_url_02 = img_url_02;
		this.img_url_03 = img_url_03;
		this.geo_position = geo_position;
	}
	
	/**
	 * Only tour_s is set; selectToHot builds its name-only list with this.
	 */
	public PSSQLObject(String tour_s) {
		this.tour_s = tour_s;
	}
	
	
	/**
	 * hot_mon is accepted and dropped, and tour_story through geo_position are passed as null.
	 */
	public PSSQLObject(String p_id, String tour_m, String tour_s, String tour_s_img, String info, String guide,
			String location, String map_img, String hot_mon) {
		this(p_id, tour_m, tour_s, tour_s_img, info, guide, location, map_img, null, null, null, null, null, null);
	}

	public String getGeo_position() {
		return geo_position;
	}

	public void setGeo_position(String geo_position) {
		this.geo_position = geo_position;
	}

	public String getImg_url_01() {
		return img_url_01;
	}
	
	public void setImg_url_01(String img_url_01) {
		this.img_url_01 = img_url_01;
	}

	public String getImg_url_02() {
		return img_url_02;
	}

	public void setImg_url_02(String img_url_02) {
		this.img_url_02 = img_url_02;
	}

	public String getImg_url_03() {
		return img_url_03;
	}

	public void setImg_url_03(String img_url_03) {
		this.img_url_03 = img_url_03;
	}

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public PSSQLObject() {}

	public String getP_id() {
		return p_id;
	}

	public void setP_id(String p_id) {
		this.p_id = p_id;
	}
	
	public String getTour_m() {
		return tour_m;
	}

	public void setTour_m(String tour_m) {
		this.tour_m = tour_m;
	}

	public String getTour_s() {
		return tour_s;
	}

	public void setTour_s(String tour_s) {
		this.tour_s = tour_s;
	}

	public String getTour_s_img() {
		return tour_s_img;
	}

	public void setTour_s_img(String tour_s_img) {
		this.tour_s_img = tour_s_img;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getGuide() {
		return guide;
	}

	public void setGuide(String guide) {
		this.guide = guide;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getMap_img() {
		return map_img;
	}

	public void setMap_img(String map_img) {
		this.map_img = map_img;
	}

	public String getTour_story() {
		return tour_story;
	}

	public void setTour_story(String tour_story) {
		this.tour_story = tour_story;
	}

	public String getTour_s_btn() {
		return tour_s_btn;
	}

	public void setTour_s_btn(String tour_s_btn) {
		this.tour_s_btn = tour_s_btn;
	}

	/**
	 * tour_story and geo_position are left out, null fields print as "null", and map_img runs
	 * straight into tour_s_btn, so "m.png" and "1" print as m.png1.
	 */
	public String toString() {
		
		return p_id + " " + tour_m + " " + tour_s + " " + tour_s_img +
				" " + info + " " + guide +
				" " + location + " " + map_img +
				tour_s_btn + "  img_url_01= " + img_url_01
				+ " img_url_02= " + img_url_02 + "  img_url_03= " + img_url_03;
	}
	
}
