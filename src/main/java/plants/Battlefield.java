/*
 * Runs one level of a lane-defense game on a 5-by-9 grid. loadLevel builds the plant grid, the
 * overlay grid and the per-lane zombie wave arrays; after that the owner calls handleInput, update
 * and paint each frame. The state field moves from map scroll (0) through level intro (6) to play
 * (1), then to won (2) or lost (3); paint advances states 0 and 6, and update drives play and the
 * end countdown. During play, update opens a new wave in every lane on a timer, lets plants strike
 * zombies and zombies strike plants, and adds sun, which is stored at ten times the shown value.
 */
package plants;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

import unnamed.CannonPlant;
import unnamed.Plant;
import unnamed.PlantPeashooter;
import unnamed.Zombie;
import unnamed.ZombieLadder;
import unnamed.ZombieSpawner;

public final class Battlefield {

	// 0 map scroll, 1 playing, 2 won, 3 lost, 6 level intro
	private int state = 0;

	private int scrollX;
	/**
	 * boardTop is the vertical offset that centres the map on screen; every cell y from
	 * cellCenters gets it added so plants and zombies line up with the map.
	 */
	private int boardTop, screenWidth;

	/**
	 * Both grids are indexed [row][col]. overlays holds a second layer per cell (id 14), which
	 * zombies reach before the plant underneath.
	 */
	private Plant[][] plants, overlays;

	/**
	 * Shared by all instances: row 0 holds the x centres of the 9 columns, row 1 the y centres of
	 * the 5 rows, both before boardTop is added.
	 */
	private static int[][] cellCenters;

	/**
	 * Indexed [lane][wave][k]. A wave's arrays stay null until update opens that wave, so loops
	 * only read waves 0..wave.
	 */
	private Zombie[][][] zombies;

	/**
	 * Index of the latest opened wave; -1 until the first one opens.
	 */
	private int wave;

	private PlantSlot slot;
	private Sprite map;

	/**
	 * Ticks left before the next wave opens. loadLevel does not reset it.
	 */
	private int waveTimer = 100;

	/**
	 * Held in tenths: 20000 here shows as 2000 through getSun.
	 */
	private int sun;

	private int sunPlantCount;

	private int[][][] levelData;

	/**
	 * Column and row of the cannon picked by BF_ADDCANNON; BF_CANNON reads it back to fire or
	 * cancel.
	 */
	private int[] cannonPos;

	private boolean won;
	private boolean lost;
	/**
	 * update counts this down in the end states, and handleInput accepts the closing key only once
	 * it is below zero.
	 */
	private int endDelay;
	/**
	 * Lazily loaded picture for the intro, win or loss screen; it is cleared when the intro ends
	 * so the end screen loads its own.
	 */
	private Sprite banner;

	private int introFrames;

	public Battlefield(int width, int height) {
		screenWidth = width;

		try {
			Image image = Image.createImage("/map.png");
			map = new Sprite(image);
		} catch (Exception e) {
			e.printStackTrace();
		}

		scrollX = 0;
		// For example, a screen height of 208 and a map height of 178 give boardTop 15.
		boardTop = (height - map.getHeight())/2;
	}

	/**
	 * Resets sun, flags, waves and grids for a level. When restore is set, it rebuilds plants from
	 * saved, which uses the layout getGridBytes writes.
	 */
	public final void loadLevel(int level, int sunCount, byte[] saved, boolean restore) {
		cannonPos = new int[2];
		sun = 20000;
		sunPlantCount = 0;

		won = false;
		lost = false;
		endDelay = 20;

		wave = -1;
		introFrames = 0;
		banner = null;

		plants = new Plant[5][9];
		overlays = new Plant[plants.length][plants[0].length];
		slot = new PlantSlot(this, plants.length, plants[0].length, 0, boardTop);

		levelData = ZombieFactory.getLevelData(level);

		// Only the first two dimensions are allocated; createWave fills each [lane][wave] later.
		zombies = new Zombie[levelData.length][levelData[0].length][];
		
		byte cell;
		
		if (restore) {
			// A restored sun count can only raise the starting amount, never lower it.
			if (sunCount > getSun()) {
				setSun(sunCount);
			}

			for (int index = 0; index < saved.length; index++) {
				if ((cell = saved[index]) <= 0) {
					continue;
				}

				// saved is row-major with 9 cells per row, so index 13 maps to row 1, column 4.
				int row = index/9;
	            int col = index%9;
	            System.out.println(row + "," + col);
				int[] pos = cellPosition(col, row);
				System.out.println(pos[0] + "," + pos[1]);
				// Subtracting 1 undoes the +1 that getGridBytes adds, so that byte 0 can mean an
				// empty cell.
				plants[row][col] = PlantCatalog.createPlant(cell - 1, pos[0], pos[1] + boardTop);
			}
		}

		state = 0;
		map.setPosition(0, 0);

		GameScreen.getInstance().setCommands(MenuScreen.commandLabels[2],
				MenuScreen.commandLabels[3]);
	}

	/**
	 * Returns the end state (2 or 3) once the player confirms the result screen; in every other
	 * case it returns -1 after acting on the key.
	 */
	public final int handleInput(int key) {
		switch (state) {
			case 0: {
				if ((key & GameCanvas.FIRE_PRESSED) != 0) {
					// Fire skips the map scroll and goes straight to the intro.
					state = 6;
				}
			}
			break;

			case 1: {
				// PlantSlot turns the key into an action code; the slot's own state then decides
				// whether the action applies.
				switch (slot.handleInput(key)) {
					case PlantSlot.BF_PLANTIT: {
						switch (slot.getState()) {
							case 2:
								if (!slot.isOnLawn()) {
									break;
								}

								int selected = slot.getSelected();
								int[] cell = slot.getCell();
								int[] pos = cellPosition(cell[0], cell[1]);

								Plant current = plants[cell[1]][cell[0]];
							
								// A cannon covers two cells, so digging on either half clears the
								// entry in its left cell.
								switch (checkCannon(cell)) {
									case 1:
										if (slot.digging) {
											plants[cell[1]][cell[0]] = null;

											slot.digging = false;
											slot.setState(0);
										}
										break;

									case 2:
										if (slot.digging) {
											plants[cell[1]][cell[0] - 1] = null;

											slot.digging = false;
											slot.setState(0);
										}
										break;

									default:
										if (slot.digging) {
											System.out.println("scoop position:" + cell[1] + "," + cell[0]);
											// Digging removes the main plant first; the overlay is
											// removed only when no plant is under it.
											if (current == null) {
												overlays[cell[1]][cell[0]] = null;
											} else {
												plants[cell[1]][cell[0]] = null;
											}

											slot.digging = false;
											slot.setState(0);
										} else if (selected == 14) {
											PlantPeashooter overlay = (PlantPeashooter)PlantCatalog.createPlant(
													selected, pos[0], pos[1] + boardTop);

											if (current != null) {
												overlay.showFrame(1);
											} else {
												overlay.showFrame(0);
											}

											overlays[cell[1]][cell[0]] = overlay;

											slot.setState(0);
										} else {
											if (current != null) {
												// Planting onto an occupied cell works only as an
												// upgrade the existing plant accepts; otherwise
												// nothing happens.
												if (!current.acceptsUpgrade(selected)) {
													break;
												} else if (selected == 20) {
	
													boolean paired = false;
	
													int left = cell[0] - 1;
													int right = cell[0] + 1;
	
													if ((left >= 0)
															&& (plants[cell[1]][left] != null)
															&& plants[cell[1]][left].acceptsUpgrade(selected)) {
	
														plants[cell[1]][cell[0]] = null;
														plants[cell[1]][left] = null;
	
														cell[0] = left;
														pos = cellPosition(cell[0], cell[1]);
														paired = true;
													} else if ((right < plants[0].length)
															&& (plants[cell[1]][right] != null)
															&& plants[cell[1]][right].acceptsUpgrade(selected)) {
	
														plants[cell[1]][cell[0]] = null;
														plants[cell[1]][right] = null;
	
														paired = true;
													}
	
													if (!paired) {
														break;
													}
												}
											} else {
												// A plant set into an empty cell under an overlay
												// switches the overlay to frame 1.
												if (overlays[cell[1]][cell[0]] != null) {
													((PlantPeashooter)overlays[cell[1]][cell[0]]).showFrame(1);
												}

												// Special ids can only be placed onto an existing
												// plant, so they are refused on empty cells.
												if (PlantCatalog.isSpecialId(selected)) {
													break;
												}
											}
											Plant planted = PlantCatalog.createPlant(selected, pos[0], pos[1] + boardTop);

											if (planted != null) {
												// The plant gets its own {row, col}, the reverse of
												// the slot's {col, row} order.
												planted.setAttachedPos(new int[] {cell[1],cell[0]});
											}
	
											plants[cell[1]][cell[0]] = planted;

											slot.setState(0);
										}
										break;
								}
								break;

							default:
								break;
						}
					}
						break;

					case PlantSlot.BF_ADDCANNON: {
						// Cannon selection applies only while the slot is in state 4.
						if ((slot.getState() != 4)) {
							
							break;
						}
						
						int[] cell = slot.getCell();

						// a cannon fills two cells, aim from its left one
						switch (checkCannon(cell)) {
							case 2:
								// Clicking the right half moves the cell to the cannon's left
								// cell, where the plant entry is stored.
								cell[0]--;
								break;

							case 3:
								cell[0]++;
								break;
						}

						cannonPos[0] = cell[0];
						cannonPos[1] = cell[1];


						CannonPlant cannon = (CannonPlant)plants[cannonPos[1]][cannonPos[0]];

						// A ready cannon starts aiming; otherwise the slot goes back to its idle
						// state.
						if (cannon.ready) {
							cannon.aiming = true;
						} else {
							slot.setState(0);
						}

					}
						break;

					case PlantSlot.BF_CANNON: {
						// In state 4, the cursor cell becomes the cannon's target cell and pixel
						// centre, and the cannon launches.
						if (slot.getState() == 4) {
							
							int[] cell = slot.getCell();
							int[] pos = cellPosition(cell[0], cell[1]);

							CannonPlant cannon = (CannonPlant)plants[cannonPos[1]][cannonPos[0]];

							cannon.setLastPos(cell);
							cannon.setTarget(pos);
							cannon.rising = true;

							slot.setState(0);

						} else if (slot.getState() == 0) {
							
							// From state 0, the pending shot is cancelled by clearing its target
							// and aiming flag.
							CannonPlant cannon = (CannonPlant)plants[cannonPos[1]][cannonPos[0]];

							cannon.setLastPos(null);
							cannon.setTarget(null);
							cannon.aiming = false;

							slot.setState(0);
						}
					}
						break;

					default:
						break;
				}
			}
			break;

			case 2:
			case 3: {
				// The result screen ignores keys until update has run endDelay down below zero.
				if (endDelay < 0) {
					if ((key & GameCanvas.FIRE_PRESSED) != 0) {

						return state;
					}
				}
			}
			break;

			default:
				break;
		}

		return -1;
	}

	public final void update() {
		switch (state) {
			case 1: {
				// won and lost are set during one tick and acted on at the start of the next.
				if (won) {
					state = 2;
					break;
				} else if (lost) {
					state = 3;
					break;
				}

				// won starts true only once the last wave has opened; any zombie not in state 5
				// clears it further down.
				won = true;

				if (wave != zombies[0].length - 1) {
					won = false;
				}

				waveTimer--;
				// When the countdown goes below zero, the next wave opens in every lane and the
				// timer restarts at 100.
				if (waveTimer < 0) {
					wave++;

					if (wave < zombies[0].length) {
						System.out.println("Новая атака:" + wave);
						for (int row = 0; row < levelData.length; row++) {

							zombies[row][wave] = createWave(row, wave, levelData[row][wave]);
						}
					}
					else
					{
						// After the last wave, wave stays at the last index so the 0..wave loops
						// stay in bounds.
						wave = zombies[0].length - 1;
					}
					
					waveTimer = 100;
				}

				sunPlantCount = 0;

				// area attackers pick their targets from the neighbouring lanes
				for (int row = 0; row < plants.length; row++) {
					for (int col = 0; col < plants[0].length; col++) {

						Plant plant = plants[row][col];

						if (plant == null){
							continue;
						}
						else if (plant.getState() == 2) {
							// Plants in state 2 are removed here.
							plants[row][col] = null;

							continue;
						} else if (plant.type == 1) {
							// Counted anew each tick; each type-1 plant adds 2 tenths of sun per
							// tick below.
							sunPlantCount++;
						}

						// These three attack lanes next to their aim instead of only their own
						// lane.
						if (("Cherry Bomb".equals(plant.getName()))
								|| ("cannon".equals(plant.getName()))
								|| ("magnetic".equals(plant.getName()))) {
							int target;

							if ("cannon".equals(plant.getName())) {
								int[] lastPos = plant.getLastPos();

								if (lastPos == null) {
									continue;
								}

								// A cannon aims at the row of its last target, not its own row,
								// and is skipped while it has no target.
								target = lastPos[1];
							} else {
								target = row;
							}

							// Lanes are clamped to the grid. Target 0 scans lanes 0 and 1; target
							// 4 of 5 lanes scans 3 and 4.
							int first = target - 1;
							if (first < 0) {
								first = 0;
							}

							int last = target + 1;
							if (last > (zombies.length - 1)) {
								last = zombies.length - 1;
							}

							for (int lane = first; lane <= last; lane++) {
								for (int group = 0; group <= wave; group++) {
									for (int k = 0; k < zombies[lane][group].length; k++) {
										Zombie zombie = zombies[lane][group][k];

										if (plant.isHitting(zombie)) {
											plant.trackTarget(zombie);
										}
									}
								}
							}

							plant.trackTarget(null);
						} 
					}
				}

				for (int row = 0; row < zombies.length; row++) {
					for (int group = 0; group <= wave; group++) {
						for (int k = 0; k < zombies[row][group].length; k++) {
							Zombie zombie = zombies[row][group][k];

							if (zombie == null){
								continue;
							}

							if (zombie.getState() != 5) {
								won = false;
							}

							// A zombie whose sprite passes x = -25 loses the level.
							if ((zombie.getSprite() != null)
									&& (zombie.getSprite().getX() < -25)) {
								lost = true;
							}

							// Dying takes two ticks: DEAD_POST calls die(), and a later DEAD state
							// frees the slot.
							if (zombie.getState() == Zombie.DEAD_POST) {
								zombie.die();

								continue;
							} else if (zombie.getState() == Zombie.DEAD) {
								zombies[row][group][k] = null;

								continue;
							}

							// An eating zombie whose target cell has emptied goes back to moving.
							if ((zombie.getState() == Zombie.EATING)
									&& (plants[zombie.targetCell[1]][zombie.targetCell[0]] == null)) {
								zombie.setState(Zombie.MOVING);
							}

							// State 5 is read as a ZombieLadder. It is dropped once its grabbed
							// plant (grabbedPos is {row, col}) is gone, and it takes no part in
							// combat.
							if (zombie.getState() == 5) {
								ZombieLadder ladder = (ZombieLadder)zombie;

								if ((ladder.grabbedPos == null)
										|| (plants[ladder.grabbedPos[0]][ladder.grabbedPos[1]] == null)) {
									zombies[row][group][k] = null;
								}

								continue;
							}

							// plants in this lane shoot at the zombie
							for (int col = 0; col < 9; col++) {
								Plant plant = plants[row][col];

								if (plant == null) {
									continue;
								}

								if (plant.getState() == 2) {
									plants[row][col] = null;

									continue;
								}

								// Area attackers were handled in the scan above, so they skip lane
								// combat.
								if (("Cherry Bomb".equals(plant.getName()))
										|| ("cannon".equals(plant.getName()))
										|| ("magnetic".equals(plant.getName()))) {
									continue;
								}

								// Attack type 4 tracks the zombie even when its mode is not 0.
								if (plant.getAttackType() == 4) {
									plant.trackTarget(zombie);
								}

								// Mode 0 means the plant can fire; most hits switch it to mode 1.
								if (plant.getMode() == 0) {
									plant.trackTarget(zombie);

									if (plant.isHitting(zombie)) {
										switch (plant.getAttackType()) {
											case 3:
												zombie.takeDamage(plant.getDamage());
												plant.setMode(1);
												zombie.applyEffect(0);
												break;

											case 5: {
												int damage = plant.getDamage();
												// Metal triples the damage, so 20 becomes 60.
												if (zombie.hasMetal()) {
													damage *= 3;
												}
												zombie.takeDamage(damage);
												plant.setMode(1);
												break;
											}

											case 6:
												// Type 6 finishes a dying zombie with 600 damage and
												// removes itself; otherwise it deals normal damage
												// and stays in mode 0.
												if (zombie.getDying()) {
													zombie.takeDamage(600);
													plant.setState(2);
												} else {
													zombie.takeDamage(plant.getDamage());
												}
												System.out.println("zombie hp:" + zombie.getHealth());
												plant.setMode(0);
												break;

											default:
												zombie.takeDamage(plant.getDamage());
												plant.setMode(1);
												break;
										}
									}
								}
							}

							// the zombie attacks plants, scanning from the right
							for (int col = 8; col >= 0; col--) {
								Plant plant = plants[row][col];
								Plant overlay = overlays[row][col];

								if ((plant == null) || !plant.isAlive()) {
									continue;
								}

								// zombie09 hits the first plant it touches: with positive damage
								// it strikes directly, otherwise it starts eating. Then the scan
								// stops.
								if ("zombie09".equals(zombie.getName())) {
									if (zombie.isHitBy(plant)) {
										int damage;

										if ((damage = zombie.getDamage()) > 0) {
											if (plant.takeDamage(damage) <= 0) {
												plant.setState(2);
											}
										} else {
											zombie.setState(Zombie.EATING);
										}
										
										break;
									}
								} else if ("zombie12".equals(zombie.getName())) {
									boolean attacked = false;

									// zombie12 strikes the leftmost plant in its lane, whatever
									// the distance, once per tick, and moves on when the lane is
									// empty.
									for (int target = 0; target < 9; target++) {
										Plant victim;

										if ((victim = plants[row][target]) == null) {
											continue;
										}

										if (victim.takeDamage(zombie.getDamage()) <= 0) {
											victim.setState(2);
										}

										zombie.targetCell[0] = target;
										zombie.targetCell[1] = row;

										attacked = true;
										zombie.setState(Zombie.EATING);
										break;
									}

									if (!attacked) {
										zombie.setState(Zombie.MOVING);
									}

									break;
								}

								// The overlay is checked before the plant in the same cell; when
								// either is destroyed, the zombie returns to moving.
								if (zombie.isHitBy(overlay)) {
									if (overlay.getState() == 2) {
										overlays[row][col] = null;
									} else {
										zombie.setState(Zombie.EATING);
										zombie.targetCell[0] = col;
										zombie.targetCell[1] = row;

										if (overlay.takeDamage(zombie.getDamage()) <= 0) {
											overlay.setState(2);
											zombie.setState(Zombie.MOVING);
										}
									}
								} else if (zombie.isHitBy(plant)) {
									if (plant.getState() == 2) {
										plants[row][col] = null;
									} else {
										zombie.setState(Zombie.EATING);
										zombie.targetCell[0] = col;
										zombie.targetCell[1] = row;

										if (plant.takeDamage(zombie.getDamage()) <= 0) {
											plant.setState(2);
											zombie.setState(Zombie.MOVING);
										}
									}
								}
							}
						}
					}
				}

				// Each tick adds 3 tenths plus 2 per sun plant; 4 sun plants give 11 tenths. The
				// cap of 99999 shows as 9999.
				sun += 3 + (sunPlantCount << 1);
				if (sun > 99999) {
					sun = 99999;
				}
			}
			break;

			case 2:
			case 3:
				endDelay--;
				break;

			default:
				break;
		}
	}

	public final void paint(Graphics g) {
		switch (state) {
			case 0: {// map scroll
				// The map slides 3 pixels left each frame until its right edge would pass the
				// screen edge. With a map 300 wide on a 176-wide screen, that happens once x goes
				// below -124.
				int x = map.getX() - 3;

				if ((x + map.getWidth() - screenWidth) < 0) {
					state = 6;
					break;
				}

				map.setPosition(x, boardTop);
				map.paint(g);
			}
			break;
			case 1:
				paintBoard(g);
				break;

			case 2:
			case 3: {
				paintBoard(g);

				// The banner is loaded once per result; its image and position depend on won.
				if (banner == null) {
					try {
						String path = "/fail.png";

						if (won) {
							path = "/win.png";
						}

						Image image = Image.createImage(path);
						banner = new Sprite(image);

						if (won) {
							banner.setPosition(58,boardTop + map.getHeight()/2 - 13);
						} else {
							banner.setPosition(70,boardTop + map.getHeight()/2 - 38);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				banner.paint(g);
			}
			break;
			
			case 6: {// level intro

				// The intro draws the fight banner for 15 frames, then clears the banner and
				// starts play.
				introFrames++;
				if (introFrames > 15)
				{
					introFrames = 0;
					banner = null;
					state = 1;
					break;
				}
				
				map.setPosition(-70, boardTop);
				map.paint(g);

				if (banner == null) {
					try {
						Image image = Image.createImage("/fight.png");
						banner = new Sprite(image);

						banner.setPosition(70,boardTop + map.getHeight()/2);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				banner.paint(g);
			}
			break;
		}
	}

	/**
	 * Zombies start at column 8's centre plus 15 pixels, 4 pixels further right per array index.
	 * Index 2 starts at 199 + 15 + 8 = 222.
	 */
	private Zombie[] createWave(int row, int waveIndex, int[] types) {
		int[] start = cellPosition(8, row);
		Zombie[] created;

		// the first wave keeps slot 0 empty
		if (waveIndex == 0) {
			// In the first wave, slot 0 stays null; getZombie and setZombie use the slot
			// [row][0][0].
			created = new Zombie[types.length + 1];

			for (int index = 1; index < created.length; index++) {
				int x = start[0] + 15 + (index << 2);
				int y = start[1] + boardTop;

				Zombie zombie = ZombieFactory.createZombie(types[index - 1], x, y);

				// Type 16 gets the battlefield and its lane before it is stored.
				if (types[index - 1] != 16) {
					created[index] = zombie;
				} else {
					ZombieSpawner spawner = (ZombieSpawner)zombie;
					spawner.setLawn(this);
					spawner.setLane(row);

					created[index] = spawner;
				}
			}
		} else {
			created = new Zombie[types.length];

			for (int index = 0; index < created.length; index++) {
				int x = start[0] + 15 + (index << 2);
				int y = start[1] + boardTop;

				Zombie zombie = ZombieFactory.createZombie(types[index], x, y);

				if (types[index] != 16) {
					created[index] = zombie;
				} else {
					ZombieSpawner spawner = (ZombieSpawner)zombie;
					spawner.setLawn(this);
					spawner.setLane(row);

					created[index] = spawner;
				}
			}
		}

		return created;
	}

	// 1 if the cell holds a cannon, 2 if its left neighbour does, else 0
	public final int checkCannon(int[] cell) {
		Plant plant = plants[cell[1]][cell[0]];

		if ((plant != null) && ("cannon".equals(plant.getName()))) {
			return 1;
		}

		int left = cell[0] - 1;

		// The bounds check keeps column 0 from looking at column -1.
		if ((left >= 0)
				&& (plants[cell[1]][left] != null)
				&& ("cannon".equals(plants[cell[1]][left].getName()))) {
			return 2;
		}

		return 0;
	}

	/**
	 * Draw order: map, then plants and overlays, then zombies, then plant weapons over the
	 * zombies, then the cursor and the shown sun.
	 */
	private void paintBoard(Graphics g) {
		map.setPosition(-70, boardTop);
		map.paint(g);

		for (int row = 0; row < plants.length; row++) {
			for (int col = 0; col < plants[row].length; col++) {
				if (plants[row][col] != null) {
					plants[row][col].render(g);
				}

				if (overlays[row][col] != null) {
					overlays[row][col].render(g);
				}
			}
		}

		for (int row = 0; row < zombies.length; row++) {
			for (int group = 0; group <= wave; group++) {
				for (int k = 0; k < zombies[row][group].length; k++) {
					if (zombies[row][group][k] != null) {
						zombies[row][group][k].paint(g);
					}
				}
			}
		}

		for (int row = 0; row < plants.length; row++) {
			for (int col = 0; col < plants[row].length; col++) {
				if (plants[row][col] != null) {
					plants[row][col].paintWeapon(g);
				}
			}
		}

		slot.paint(g);

		g.drawString(String.valueOf(sun/10), 3, boardTop + 5, 0);
	}

	/**
	 * Takes col 0..8 and row 0..4 and returns {x, y} without boardTop added.
	 */
	public static int[] cellPosition(int col, int row) {
		return new int[] {cellCenters[0][col], cellCenters[1][row]};
	}

	public final int getSun() {
		return sun/10;
	}

	public final void setSun(int amount) {
		sun = amount * 10;
	}

	public final Zombie getZombie(int row, int column, int index) {
		// Only the row is used; the other arguments do not change the slot read.
		return zombies[row][0][0];
	}

	public final void setZombie(int row, int column, int index, Zombie zombie) {
		zombies[row][0][0] = zombie;
	}

	public final int getState() {
		return state;
	}

	public final byte[] getGridBytes() {
		// 45 bytes cover the 5-by-9 grid in row-major order, holding type+1 per plant and 0 for an
		// empty cell; overlays are not saved.
		byte[] grid = new byte[45];
		int index = 0;

		for (int row = 0; row < plants.length; row++) {
			for (int col = 0; col < plants[row].length; col++) {
				if (plants[row][col] != null) {
					grid[index] = (byte)(plants[row][col].type + 1);
				}

				index++;
			}
		}

		return grid;
	}

	static {
		cellCenters = new int[][] {
				{
						5, 32, 55, 80, 103, 129, 152, 175, 199},//cell center x

				{
						25, 55, 82, 115, 143//cell center y
				}

		};
	}

}
